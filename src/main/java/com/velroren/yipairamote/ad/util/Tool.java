package com.velroren.yipairamote.ad.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool {

    /**
     * Constants.YMD is read as month/day/year, so "7/12/2020" is 12 July 2020.
     */
    private static final String YMD_FORMAT = "M/d/yyyy";

    /**
     * True once today is later than the day in Constants.YMD; on that day itself it is still
     * false. Days are compared in the device's time zone. An unreadable YMD gives false.
     */
    public static boolean isDatePass() {
        SimpleDateFormat format = new SimpleDateFormat(YMD_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(Constants.YMD);
            // Formatting and parsing today drops the time of day, so both sides are midnight.
            Date today = format.parse(format.format(new Date()));
            return today.after(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The app's versionName with a "V" in front, e.g. "V1.0", as the settings tab shows it. Gives
     * an empty string when the package info or its versionName is missing.
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName == null)
                return "";
            return "V" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
