/*
 * Follows the first start and the guide. Without stored consent, the main screen shows
 * UserPolicyDialog, whose links open the agreement pages while it stays up. Its agree button
 * stores IS_FIRST_START, opens the guide and finishes the main screen; once consent is stored,
 * neither dialog nor guide appears. The guide has three pages stepped through with iv_next, and
 * its start button stores IS_GUIDE and opens the main screen. A further test checks that App keeps
 * ANDROID_ID as its device id and that Umeng is initialised.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.commonsdk.UMConfigure;
import com.velroren.yipairamote.ad.application.App;
import com.velroren.yipairamote.ad.dialog.UserPolicyDialog;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.SharedPreUtils;
import com.velroren.yipairamote.ui.activity.GuidePagerActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.yinsiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the start with its consent dialog, and the guide. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenGoesOnToTheGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPolicyDialog);
        assertTrue(dialog.isShowing());
        View panel = dialog.getWindow().getDecorView();

        click(panel, R.id.tv_yonghu);
        yinsiActivity agreement = openNext(yinsiActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.tv_yinsi_title));
        // The agreement page shows its tv_yonghu text and hides tv_yinsi.
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_yinsi).getVisibility());
        click(panel, R.id.tv_yinsi);
        assertEquals(1, nextStarted(yinsiActivity.class).getIntExtra("flg", 0));
        // Following both links leaves the dialog showing, so consent can still be given after
        // reading.
        assertTrue(dialog.isShowing());

        click(panel, R.id.tv_dialog_agree);
        assertFalse(dialog.isShowing());
        // getBoolean defaults to false, so true means agree wrote IS_FIRST_START.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        nextStarted(GuidePagerActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterStartShowsNoDialogAndNoGuide() {
        consentGiven();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Job 25: the application's start-up hands on the device id, with Umeng started. */
    @Test
    public void startUpKeepsTheDeviceId() {
        // App.getOaid must equal the platform's ANDROID_ID setting, and isSupportOaid must report
        // support.
        assertEquals(Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID), App.getOaid());
        assertTrue(App.isSupportOaid());
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void guidePagesLeadToTheMainScreen() {
        GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        click(guide.getWindow().getDecorView(), R.id.iv_next);
        assertEquals(1, pager.getCurrentItem());
        // After one step, the tv_one text shown is the guide_two string.
        assertEquals(guide.getString(R.string.guide_two), text(guide.getWindow().getDecorView(), R.id.tv_one));
        click(guide.getWindow().getDecorView(), R.id.iv_next);
        assertEquals(2, pager.getCurrentItem());

        // The last page shows start in place of next.
        click(guide.getWindow().getDecorView(), R.id.iv_start);
        // getBoolean defaults to false, so true means the start button wrote IS_GUIDE before
        // opening the main screen.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_GUIDE, false));
        nextStarted(MainActivity.class);
    }
}
