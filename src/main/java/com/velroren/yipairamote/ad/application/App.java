/*
 * Application class that starts the device-ID and analytics libraries when the process starts, and
 * exposes the results through static accessors. attachBaseContext runs before onCreate, so
 * JLibrary.InitEntry has already run when onCreate asks MiitHelper for device IDs. The ID comes
 * back through appIdsUpdater and is stored in the static oaid. Because of that, getOaid returns
 * null until the callback fires.
 */
package com.velroren.yipairamote.ad.application;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.velroren.yipairamote.ui.util.MiitHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    public static String getOaid() {
        return oaid;
    }

    private static String oaid;
    /**
     * Defaults to 0, so getErrorCode returns "0" until the two-argument setIsSupportOaid stores a
     * code.
     */
    private static int errorCode;
    private static boolean isSupportOaid = true;
    private static Context sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so getContext returns null only before the
        // application has been created.
        sInstance = this;
        MiitHelper helper = new MiitHelper(appIdsUpdater);
        helper.getDeviceIds(getApplicationContext());
        //友盟注册
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

        //设置LOG开关
        UMConfigure.setLogEnabled(false);
        //设置日志加密
        // 设置是否对日志信息进行加密
        UMConfigure.setEncryptEnabled(false);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(@NonNull String ids) {
            oaid = ids;
        }
    };

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport, int errCode) {
        isSupportOaid = isSupport;
        errorCode = errCode;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);
    }

    public static Context getContext() {
        return sInstance;
    }
}
