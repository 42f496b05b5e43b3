package com.velroren.yipairamote.entity;

/**
 * A saved remote, stored by greenDAO in table "REMOTE" through RemoteDao. RemoteId is null until
 * the row is inserted; title is what the lists show and what RemoteDb matches on. isTop marks a
 * remote pinned to the top of the home list.
 */
public class Remote {

    private Long RemoteId;
    /** Device type, the "deviceId" that AddRemoteActivity passes on (1 air conditioner, 2 TV, ...). */
    private int type;
    private String title;
    private String brandId;
    private boolean isTop;
    private String kfid;

    /** Arguments in the column order that RemoteDao.readEntity reads them. */
    public Remote(Long RemoteId, int type, String title, String brandId, boolean isTop,
            String kfid) {
        this.RemoteId = RemoteId;
        this.type = type;
        this.title = title;
        this.brandId = brandId;
        this.isTop = isTop;
        this.kfid = kfid;
    }

    public Remote() {
    }

    public Long getRemoteId() {
        return this.RemoteId;
    }

    public void setRemoteId(Long RemoteId) {
        this.RemoteId = RemoteId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    /**
     * Same as setIsTop; AddListAdapter pins a remote with it.
     */
    public void setTop(boolean top) {
        this.isTop = top;
    }

    public String getKfid() {
        return this.kfid;
    }

    public void setKfid(String kfid) {
        this.kfid = kfid;
    }
}
