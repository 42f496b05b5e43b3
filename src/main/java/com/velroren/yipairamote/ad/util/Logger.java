/*
 * Logs at error level through Log.e while isDebug is true.
 */
package com.velroren.yipairamote.ad.util;

import android.util.Log;

public class Logger {
	private static boolean isDebug = true;

	public static void outPut(String tag, String msg) {
		if (isDebug) {
			Log.e(tag, msg);
		}
	}

}
