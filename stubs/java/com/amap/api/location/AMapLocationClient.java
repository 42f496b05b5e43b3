// Stand-in for the AMap location SDK (a location service reading the device), which no registry
// serves: answers from the platform LocationManager's last known location and Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    /** Failure codes of this stand-in (any non-zero code is a failure). */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    /** Bumped by every start and stop, so an answer of an earlier start is dropped. */
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Answers the listener once, on the main thread (a posted message): the freshest last known
     * location of the enabled providers, with the city from Geocoder; with no fix or no location
     * permission, a non-zero code.
     */
    public void startLocation() {
        final int thisRun = ++run;
        final Location fix;
        try {
            fix = lastKnownLocation();
        } catch (SecurityException e) {
            deliver(thisRun, new AMapLocation(ERROR_NO_PERMISSION, "no location permission: " + e.getMessage()));
            return;
        }
        if (fix == null) {
            deliver(thisRun, new AMapLocation(ERROR_NO_FIX, "no location fix from the enabled providers"));
            return;
        }
        if (!Geocoder.isPresent()) {
            deliver(thisRun, new AMapLocation(fix, null));
            return;
        }
        final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(thisRun, new AMapLocation(fix, cityOf(addresses)));
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(thisRun, new AMapLocation(fix, null));
                }
            });
        } else {
            // The blocking lookup may go to the network, so it stays off the main thread.
            new Thread(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                } catch (IOException | IllegalArgumentException e) {
                    // no address: the fix goes out without a city
                }
                deliver(thisRun, new AMapLocation(fix, cityOf(addresses)));
            }).start();
        }
    }

    /** Drops any answer not yet given. */
    public void stopLocation() {
        run++;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Ends the client: no answer is given after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) {
                continue;
            }
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private static String cityOf(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty() || addresses.get(0) == null) {
            return null;
        }
        return addresses.get(0).getLocality();
    }

    private void deliver(final int thisRun, final AMapLocation location) {
        mainHandler.post(() -> {
            if (thisRun == run && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
