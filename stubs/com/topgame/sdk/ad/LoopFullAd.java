// Stand-in for an interstitial ad service, which no registry serves. Each call is logged and
// does nothing more: no ad is loaded or shown.
package com.topgame.sdk.ad;

import android.app.Activity;
import android.util.Log;

public class LoopFullAd {
	private static final String TAG = "LoopFullAd stand-in";

	public static void loadingLoopInterstitialAd(Activity activity) {
		Log.i(TAG, "loadingLoopInterstitialAd");
	}

	public static void showLoopInterstitialAd() {
		Log.i(TAG, "showLoopInterstitialAd");
	}
}
