/*
 * Plain holder for one irdata string, with a getter and setter.
 */
package com.velroren.yipairamote.entity;

public class OtherDevice {
    private String irdata;

    public String getIrdata() {
        return irdata;
    }

    public void setIrdata(String irdata) {
        this.irdata = irdata;
    }
}
