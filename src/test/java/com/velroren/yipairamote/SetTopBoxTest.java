/*
 * Drives the set-top box button of the common tab through its outcomes. A last known GPS fix opens
 * the brand screen with type 3, no fix shows a failure toast, and leaving before the answer shows
 * and opens nothing. Without location permission, the tap asks for it while the DVD button goes
 * straight on. commonTab grants fine location and then sets up the main screen as
 * commonTabWithPhoneState does. The controller is kept so a test can take the activity through
 * pause, stop and destroy.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the set-top box entry of the common tab needs a location fix first. */
public class SetTopBoxTest extends AppTestBase {

    private ActivityController<MainActivity> controller;

    private MainActivity commonTab() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return commonTabWithPhoneState();
    }

    /**
     * Gives consent, grants only phone state, sets up the main screen and taps the rb_changyong
     * tab before any set-top box tap.
     */
    private MainActivity commonTabWithPhoneState() {
        consentGiven();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().getWindow().getDecorView(), R.id.rb_changyong);
        return controller.get();
    }

    @Test
    public void aFixOpensTheBrandScreenForSetTopBoxes() {
        MainActivity main = commonTab();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The fix carries the current time and becomes the GPS provider's last known location,
        // where a request reading last known locations finds it.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Without a token the tap fetches one first, then locates.
        click(main.getWindow().getDecorView(), R.id.iv_jidinghe);
        waitFor("the brand screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent brands = nextStarted(AddRemoteActivity.class);
        // getIntExtra defaults to 0, so 3 proves the type extra was set.
        assertEquals(3, brands.getIntExtra("type", 0));
        assertEquals("机顶盒", brands.getStringExtra("title"));
    }

    @Test
    public void noFixShowsTheFailure() {
        MainActivity main = commonTab();
        click(main.getWindow().getDecorView(), R.id.iv_jidinghe);
        // No last known location was set, so the request fails; the wait polls until the latest
        // toast has this text, and no screen may have been started.
        waitFor("the failure toast", () -> "位置请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheAnswerOpensAndShowsNothing() {
        // A token is already in Constants.mac, so the tap goes straight to locating; the activity
        // is then paused, stopped and destroyed before any answer is handled.
        Constants.mac = "0000.00";
        commonTab().findViewById(R.id.iv_jidinghe).performClick();
        controller.pause().stop().destroy();
        waitFor("the main looper", () -> true);
        // After the looper has run, the answer that outlived the activity must have shown no toast
        // and started no screen.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutLocationPermissionTheSetTopBoxAsksForItAndTheOtherButtonsDoNot() {
        MainActivity main = commonTabWithPhoneState();
        click(main.getWindow().getDecorView(), R.id.iv_jidinghe);
        // Both permissions are asked in one request, phone state first, even though phone state is
        // already granted; the request is recorded as a started activity with the
        // request-permissions action.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        // No token is fetched while location permission is missing.
        assertNull(Constants.mac);
        // getNextStartedActivity above took the permission request off the queue, so the next
        // started activity seen is the brand screen, which DVD opens with type 4 without asking
        // for location.
        click(main.getWindow().getDecorView(), R.id.iv_dvd);
        waitFor("the brand screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(4, nextStarted(AddRemoteActivity.class).getIntExtra("type", 0));
    }
}
