/*
 * Base of full-screen ads: subclasses report load, failure, impression and dismissal through the
 * protected hooks. Each hook forwards to the single listener from setListener, or drops the event
 * when none is set.
 */
package com.utility.ad.interstitial;

import com.utility.ad.common.AbstractAd;

public abstract class InterstitialAd extends AbstractAd {

	private InterstitialAdListener listener;

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public abstract void reload();

	public abstract boolean show();

	protected void onSuccess(InterstitialAd ad) {
		if (listener != null)
			listener.onSuccess(ad);
	}

	protected void onFailure(InterstitialAd ad) {
		if (listener != null)
			listener.onFailure(ad);
	}

	protected void onShow(InterstitialAd ad, String network, String id) {
		if (listener != null)
			listener.onShow(ad, network, id);
	}

	protected void onDismiss(InterstitialAd ad) {
		if (listener != null)
			listener.onDismiss(ad);
	}
}
