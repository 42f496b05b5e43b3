package com.velroren.yipairamote.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.velroren.yipairamote.ad.application.App;

/**
 * Asks the OAID SDK for the device's id and hands it to the AppIdsUpdater given at construction.
 * JLibrary.InitEntry must have run first (App does it in attachBaseContext).
 */
public class MiitHelper implements IIdentifierListener {

    private static final String TAG = "MiitHelper";

    private AppIdsUpdater mListener;

    public MiitHelper(AppIdsUpdater callback) {
        mListener = callback;
    }

    /**
     * The SDK answers through OnSupport. A device the SDK cannot serve is recorded in App with the
     * SDK's code, and the updater is then never called, so App.getOaid() stays null.
     */
    public void getDeviceIds(Context cxt) {
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        if (code == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) {
            App.setIsSupportOaid(false, code);
        }
        Log.d(TAG, "InitSdk returned " + code);
    }

    /**
     * An answer of no support is recorded in App without a code (the callback carries none). Only a
     * supported answer with a non-empty OAID reaches the updater.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (!isSupport || supplier == null || !supplier.isSupported()) {
            App.setIsSupportOaid(false);
            return;
        }
        String oaid = supplier.getOAID();
        if (!TextUtils.isEmpty(oaid) && mListener != null) {
            mListener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
