// Stand-in for the AMap location SDK (a location service reading the device), which no registry
// serves: one answer, a fix (error code 0) or a failure with a non-zero code and a reason.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;
    private final String city;

    /** A fix; city is "" when no address was found for it. */
    AMapLocation(Location fix, String city) {
        super(fix);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.city = city == null ? "" : city;
    }

    /** No fix. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
