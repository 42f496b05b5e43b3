package com.velroren.yipairamote.entity;

/**
 * One brand of a device type: the server's brand id and the brand name (bn).
 */
public class RemotePinpai {
    private String id;
    private String bn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }
}
