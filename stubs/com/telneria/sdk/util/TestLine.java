// Stand-in for the maker's SDK test hook (part of its promotion and ad SDK), which no registry
// serves. Each call is logged; the state key is never held, so no key is swallowed.
package com.telneria.sdk.util;

import android.util.Log;

public class TestLine {
	private static final String TAG = "TestLine stand-in";

	public static void line10() {
		Log.i(TAG, "line10");
	}

	public static boolean getStateKey() {
		Log.i(TAG, "getStateKey");
		return false;
	}
}
