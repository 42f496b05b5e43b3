/*
 * Callback pair delivering one OtherDevice on success, or a failure code and message.
 */
package com.velroren.yipairamote.listener;

import com.velroren.yipairamote.entity.OtherDevice;

public interface OnOtherDeviceListener {
    void onOtherSuccess(OtherDevice otherDevice);

    void onOtherFail(int code, String msg);
}
