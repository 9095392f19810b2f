package com.utility.ad.facebook;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.utility.ad.nativead.NativeAdPopulateHelper;

/**
 * Registers the app's view with the loaded Audience Network native ad; FacebookNativeAd.destroy()
 * unregisters it.
 */
public class FacebookNativeAdPopulateHelper implements NativeAdPopulateHelper {

	private final FacebookNativeAd ad;

	public FacebookNativeAdPopulateHelper(FacebookNativeAd ad) {
		this.ad = ad;
	}

	@Override
	public boolean populate(View adView) {
		// The cast holds only while getNativeAdData gives a NativeAd or null; null means nothing
		// is loaded.
		NativeAd nativeAd = (NativeAd) ad.getNativeAdData();
		if (nativeAd == null)
			return false;
		// From here the ad's own listener reports the impression and clicks on this view.
		nativeAd.registerViewForInteraction(adView);
		return true;
	}
}
