/*
 * Sends warnings to Android's Log.w only while the static enabled flag is true.
 */
package com.qw.curtain.lib.log;

import android.util.Log;

public class DebugLog {

	private static boolean enabled;

	public static void logWarning(String tag, String msg) {
		if(enabled) Log.w(tag, msg);
	}

}
