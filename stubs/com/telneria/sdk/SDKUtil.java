// Stand-in for the maker's promotion and ad SDK (banners, "more games", rating and promote
// dialogs), which no registry serves. Each call is logged and does nothing more.
package com.telneria.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class SDKUtil {
	private static final String TAG = "SDKUtil stand-in";

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void addBanner(Activity activity, FrameLayout.LayoutParams params) {
		Log.i(TAG, "addBanner");
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}

	public static void rateMe(Activity activity) {
		Log.i(TAG, "rateMe");
	}

	public static void sendShowPromoteDialogMessage() {
		Log.i(TAG, "sendShowPromoteDialogMessage");
	}
}
