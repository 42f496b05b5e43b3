/*
 * Callback pair delivering a list of RemotePinpai entries on success, or a failure code and
 * message.
 */
package com.velroren.yipairamote.listener;

import com.velroren.yipairamote.entity.RemotePinpai;

import java.util.List;

public interface OnRemotePinpaiListener {

    void onPinpaiSuccess(List<RemotePinpai> remotePinpaiList);

    void onPinpaiFail(int code, String msg);
}
