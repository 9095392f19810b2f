package com.utility.ad.nativead;

import com.utility.ad.common.AbstractAd;

/**
 * What the app hears from a native ad; it renders the ad on success.
 */
public interface UniNativeAdListener {

	void onSuccess(AbstractAd ad);

	/**
	 * message is the network's error text, e.g. "No fill".
	 */
	void onFailure(AbstractAd ad, String message);

	void onShow(AbstractAd ad);

	void onClick(AbstractAd ad);

	void onMediaDownloaded(AbstractAd ad);
}
