package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.velroren.yipairamote.ui.activity.AddRemoteActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the set-top box entry of the common tab needs a location fix first. */
public class SetTopBoxTest extends AppTestBase {

    private MainActivity commonTab() {
        consentGiven();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.rb_changyong);
        return main;
    }

    @Test
    public void aFixOpensTheBrandScreenForSetTopBoxes() {
        MainActivity main = commonTab();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Without a token the tap fetches one first, then locates.
        click(main.getWindow().getDecorView(), R.id.iv_jidinghe);
        waitFor("the brand screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent brands = nextStarted(AddRemoteActivity.class);
        assertEquals(3, brands.getIntExtra("type", 0));
        assertEquals("机顶盒", brands.getStringExtra("title"));
    }

    @Test
    public void noFixShowsTheFailure() {
        MainActivity main = commonTab();
        click(main.getWindow().getDecorView(), R.id.iv_jidinghe);
        waitFor("the failure toast", () -> "位置请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
