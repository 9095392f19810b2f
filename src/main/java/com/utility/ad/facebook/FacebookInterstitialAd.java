/*
 * Adapts an Audience Network interstitial to the library's InterstitialAd. One SDK listener, built
 * in the constructor, turns load errors, loads, impressions and dismissals into the base class
 * hooks, which then reach the app's listener. reload() attaches that listener on every load, and
 * show() returns the SDK's answer.
 */
package com.utility.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.utility.ad.interstitial.InterstitialAd;

public class FacebookInterstitialAd extends InterstitialAd {
	private com.facebook.ads.InterstitialAd interstitialAd;
	private InterstitialAdListener interstitialListener;

	/**
	 * Package-private, so only classes in com.utility.ad.facebook can construct it.
	 */
	FacebookInterstitialAd(Context context, String placementId) {
		interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
		interstitialListener = new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				onFailure(FacebookInterstitialAd.this);
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				onDismiss(FacebookInterstitialAd.this);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				onSuccess(FacebookInterstitialAd.this);
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// The impression counts as the show and is reported with network facebook and the
				// placement id.
				onShow(FacebookInterstitialAd.this, "facebook", getID());
			}

			@Override
			public void onAdClicked(Ad ad) {
				// the interstitial listener has no click
			}
		};
	}

	@Override
	public void reload() {
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
	}

	@Override
	public String getDescription() {
		return "facebook";
	}

	@Override
	public String getID() {
		return interstitialAd.getPlacementId();
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		interstitialAd.destroy();
	}

	@Override
	public boolean show() {
		return interstitialAd.show();
	}
}
