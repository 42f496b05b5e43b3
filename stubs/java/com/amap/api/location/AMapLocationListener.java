// Stand-in for the AMap location SDK (a location service reading the device), which no registry
// serves: told of each answer of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
