// Stand-in for the OAID device-id SDK: answers with the device's own id, the
// ANDROID_ID of Settings.Secure, instead of asking a vendor id service.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {

    /**
     * Answers the listener at once, on the calling thread, and returns 0 when the device has an id.
     * A device without one (ANDROID_ID unset) gets no answer and INIT_ERROR_DEVICE_NOSUPPORT.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
        }
        if (listener != null) {
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return true;
                }

                @Override
                public String getOAID() {
                    return id;
                }
            });
        }
        return 0;
    }
}
