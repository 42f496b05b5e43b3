// Stand-in for the ad SDK's ADHelper (banner, info-feed and rewarded-video ads), an outside ad
// service that is not rebuilt here: no ad is ever shown.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

public class ADHelper {

    private static final ADHelper INSTANCE = new ADHelper();

    /** Told when the video ad is over; the app goes on with what the ad stood before. */
    public interface VideoADCallback {
        void onVideoADEnd();
    }

    private ADHelper() {
    }

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    /** Shows no banner: the container is left as it is. */
    public void showBannerAD(Activity activity, FrameLayout container) {
    }

    /** Shows no info-feed ad: the container is left as it is. */
    public void showInfoAD(Activity activity, FrameLayout container, int margin) {
    }

    /** Plays no video: the callback runs at once, on the calling thread. */
    public void showVideoAD(Activity activity, VideoADCallback callback) {
        if (callback != null) {
            callback.onVideoADEnd();
        }
    }
}
