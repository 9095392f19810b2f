package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/** Audience Network stand-in for the interstitial; a show reports the impression, then the dismiss. */
public class InterstitialAd extends StandInAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		super(placementId);
	}

	public class InterstitialLoadAdConfig {
		public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
			listener = adListener;
			return this;
		}

		public InterstitialLoadAdConfig build() {
			return this;
		}
	}

	public InterstitialLoadAdConfig buildLoadAdConfig() {
		return new InterstitialLoadAdConfig();
	}

	public void loadAd(InterstitialLoadAdConfig config) {
		load(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
	}

	public boolean show() {
		// Here the dismissal follows by itself; the SDK waits until the user closes the ad.
		return show(() -> listener.onLoggingImpression(this), () -> listener.onInterstitialDismissed(this));
	}
}
