package com.velroren.yipairamote.https;

/**
 * Told when RequestManager.requestMAC has stored the device's token in Constants.mac. A failed
 * request stores nothing and does not call it.
 */
public interface OnMacListener {
    void onMacSuccess();
}
