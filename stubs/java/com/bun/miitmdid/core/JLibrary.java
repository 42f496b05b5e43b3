// Stand-in for the OAID device-id SDK, a device service no registry serves:
// the SDK's entry point, called from Application.attachBaseContext.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    /** The real SDK loads its native part here; the stand-in has nothing to load. */
    public static void InitEntry(Context context) {
    }
}
