package com.velroren.yipairamote.entity;

/**
 * One model of a brand. Its id is the kfid that key-set and code requests send.
 */
public class RemoteXinghao {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
