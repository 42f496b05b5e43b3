package com.velroren.yipairamote.entity;

/**
 * An air conditioner's code for one state key. irdata is comma-separated integers: the carrier
 * frequency first, then alternating on/off durations in microseconds.
 */
public class RemoteData {
    private String irdata;

    public String getIrdata() {
        return irdata;
    }

    public void setIrdata(String irdata) {
        this.irdata = irdata;
    }

    @Override
    public String toString() {
        return "RemoteData{irdata=" + irdata + "}";
    }
}
