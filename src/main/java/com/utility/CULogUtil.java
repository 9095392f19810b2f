/*
 * Writes debug lines under the tag UtilityAd; each request line starts with its ad kind, and
 * AdsTest counts lines by that prefix to check how many loads were made.
 */
package com.utility;

import android.util.Log;

public class CULogUtil {

	private static final String TAG = "UtilityAd";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void LogBannerAdRequest(String id, int level) {
		d("banner ad request: " + id + ", level " + level);
	}

	public static void LogRewardAdRequest(String id, int level) {
		d("reward ad request: " + id + ", level " + level);
	}

	public static void LogNativeAdRequest(String id, int level) {
		d("native ad request: " + id + ", level " + level);
	}
}
