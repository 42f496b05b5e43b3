package com.velroren.yipairamote.ui.event;

/**
 * Posted on the default EventBus when a saved remote is renamed; title is the new name.
 */
public class RemoteEvent {

    private String title;
    /**
     * The kind of change; a rename is type 1, which is what AirPurgeActivity listens for.
     */
    private int type;

    public RemoteEvent(String title) {
        this.title = title;
        this.type = 1;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
