/*
 * Contract of a native ad: reload and destroy manage its life, getters give its texts and image
 * URLs, and getNativeAdData gives its network object, which the helper from createPopulateHelper
 * binds to the app's view.
 */
package com.utility.ad.nativead;

import com.utility.ad.common.AbstractAd;

public abstract class UniNativeAd extends AbstractAd {

	protected UniNativeAdListener listener;

	public void setListener(UniNativeAdListener listener) {
		this.listener = listener;
	}

	public abstract void reload();

	public abstract void destroy();

	public abstract UniNativeAd getFirstValidAd();

	/**
	 * Null before the first load, as AdsTest checks; the Facebook helper casts it to the SDK's
	 * NativeAd.
	 */
	public abstract Object getNativeAdData();

	public abstract NativeAdPopulateHelper createPopulateHelper();

	public abstract AbstractAd.ADProvider getProvider();

	public abstract String getAdBodyText();

	public abstract String getAdCallToAction();

	public abstract String getAdChoicesImageUrl();

	public abstract String getAdChoicesLinkUrl();

	public abstract String getAdChoicesText();

	public abstract String getAdHeadline();

	public abstract String getAdLinkDescription();

	public abstract String getAdSocialContext();

	public abstract String getAdTranslation();

	public abstract String getAdvertiserName();

	public abstract String getIconUrl();

	public abstract String getPromotedTranslation();

	public abstract String getSponsoredTranslation();

	public abstract boolean hasIcon();
}
