package com.utility.ad.interstitial;

import com.utility.ad.common.AbstractAd;

/**
 * What the app hears from a full-screen ad; the ad is null when it comes from OpenAdsUnity.
 */
public interface InterstitialAdListener {

	void onSuccess(AbstractAd ad);

	void onFailure(AbstractAd ad);

	void onDismiss(AbstractAd ad);

	/**
	 * network and id name the shown ad's source, e.g. "facebook" and its placement id.
	 */
	void onShow(AbstractAd ad, String network, String id);
}
