/*
 * Callback pair delivering one RemoteData on success, or a failure code and message.
 */
package com.velroren.yipairamote.listener;

import com.velroren.yipairamote.entity.RemoteData;

public interface OnRemoteDataListener {

    void onDataSuccess(RemoteData remoteData);

    void onDataFail(int code, String msg);
}
