/*
 * Callback pair delivering a list of RemoteXinghao entries on success, or a failure code and
 * message.
 */
package com.velroren.yipairamote.listener;

import com.velroren.yipairamote.entity.RemoteXinghao;

import java.util.List;

public interface OnRemoteXinghaoListener {

    void onXinghaoSuccess(List<RemoteXinghao> remoteXinghaoList);

    void onXinghaoFail(int code, String msg);
}
