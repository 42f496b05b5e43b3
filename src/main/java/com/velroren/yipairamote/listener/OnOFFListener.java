/*
 * Callback pair reporting an integer result on success, or a failure code and message.
 */
package com.velroren.yipairamote.listener;

public interface OnOFFListener {
    void onOffSuccess(int offresult);

    void onOffFail(int code, String msg);
}
