/*
 * Imitates the app open ad; load ignores context, request and orientation and fills for any
 * non-empty unit id, unlike the real SDK, which requests an ad over the network.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.StandInAd;

/** Google Mobile Ads stand-in for the app open ad; shown once it reports that it showed, then its dismiss; shown again it fails. */
public class AppOpenAd extends StandInAd {
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

	private AppOpenAd(String adUnitId) {
		super(adUnitId);
	}

	public abstract static class AppOpenAdLoadCallback {
		public abstract void onAppOpenAdLoaded(AppOpenAd ad);

		public abstract void onAppOpenAdFailedToLoad(LoadAdError loadAdError);
	}

	public static void load(Context context, String adUnitId, AdRequest request, int orientation,
			AppOpenAdLoadCallback callback) {
		AppOpenAd ad = new AppOpenAd(adUnitId);
		ad.load(() -> callback.onAppOpenAdLoaded(ad), () -> callback.onAppOpenAdFailedToLoad(new LoadAdError()));
	}

	public void show(Activity activity, FullScreenContentCallback callback) {
		if (!show(callback::onAdShowedFullScreenContent, callback::onAdDismissedFullScreenContent))
			post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
	}
}
