/*
 * Adapts a Facebook native ad to the framework's generic native-ad interface with retry support.
 * Every load goes through recreateAd, which discards the current SDK ad and builds a fresh one
 * wired to one shared listener. That listener reports impressions, failures, loads, clicks and
 * media downloads back to the base class. The text and image getters read straight from the
 * current SDK ad and return an empty string once it has been destroyed. Filling in views is handed
 * to a Facebook-specific populate helper.
 */
package com.utility.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.utility.CULogUtil;
import com.utility.ad.AdManager;
import com.utility.ad.common.AbstractAd;
import com.utility.ad.nativead.NativeAdPopulateHelper;
import com.utility.ad.nativead.RetryableUniNativeAd;
import com.utility.ad.nativead.UniNativeAd;

public class FacebookNativeAd extends RetryableUniNativeAd {

	private NativeAd nativeAd;
	private String placementId;

	public FacebookNativeAd(Context context, String placementId) {
		this.placementId = placementId;
		// This first instance is never loaded itself; the first reload or _reloadAd destroys and
		// replaces it.
		nativeAd = new NativeAd(context, placementId);
	}

	@Override
	public boolean _isLoaded() {
		// An ad that loaded but was later invalidated by the SDK counts as not loaded.
		return nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated();
	}

	@Override
	protected void _reloadAd() {
		// Passing true skips stopRetryProcess, so any retry cycle in the base class keeps running.
		recreateAd(true);
		CULogUtil.LogNativeAdRequest(getID(), this.level);

	}

	@Override
	public NativeAdPopulateHelper createPopulateHelper() {
		return new FacebookNativeAdPopulateHelper(this);
	}

	@Override
	public void destroy() {
		// The view is unregistered before the SDK ad is destroyed. Nulling the field makes
		// repeated calls no-ops and sends the getters to their empty-string fallback.
		if (nativeAd != null) {
			nativeAd.unregisterView();
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	@Override
	public String getAdBodyText() {
		return nativeAd == null ? "" : nativeAd.getAdBodyText();
	}

	@Override
	public String getAdCallToAction() {
		return nativeAd == null ? "" : nativeAd.getAdCallToAction();
	}

	@Override
	public String getAdChoicesImageUrl() {
		return nativeAd == null ? "" : nativeAd.getAdChoicesImageUrl();
	}

	@Override
	public String getAdChoicesLinkUrl() {
		return nativeAd == null ? "" : nativeAd.getAdChoicesLinkUrl();
	}

	@Override
	public String getAdChoicesText() {
		return nativeAd == null ? "" : nativeAd.getAdChoicesText();
	}

	@Override
	public String getAdHeadline() {
		return nativeAd == null ? "" : nativeAd.getAdHeadline();
	}

	@Override
	public String getAdLinkDescription() {
		return nativeAd == null ? "" : nativeAd.getAdLinkDescription();
	}

	@Override
	public String getAdSocialContext() {
		return nativeAd == null ? "" : nativeAd.getAdSocialContext();
	}

	@Override
	public String getAdTranslation() {
		return nativeAd == null ? "" : nativeAd.getAdTranslation();
	}

	@Override
	public String getAdvertiserName() {
		return nativeAd == null ? "" : nativeAd.getAdvertiserName();
	}

	@Override
	public String getDescription() {
		return "facebook";
	}

	@Override
	public UniNativeAd getFirstValidAd() {
		return this;
	}

	@Override
	public String getID() {
		return placementId;
	}

	@Override
	public String getIconUrl() {
		// An empty string covers both a destroyed ad and a loaded ad without an icon.
		if (nativeAd == null)
			return "";
		if (nativeAd.getAdIcon() != null)
			return nativeAd.getAdIcon().getUrl();
		else
			return "";
	}

	@Override
	public Object getNativeAdData() {
		// Callers get null rather than an unloaded or invalidated SDK object.
		if (!isLoaded())
			return null;
		return nativeAd;
	}

	@Override
	public String getPromotedTranslation() {
		return nativeAd == null ? "" : nativeAd.getPromotedTranslation();
	}

	@Override
	public AbstractAd.ADProvider getProvider() {
		return AbstractAd.ADProvider.ADP_FACEBOOK;
	}

	@Override
	public String getSponsoredTranslation() {
		return nativeAd == null ? "" : nativeAd.getSponsoredTranslation();
	}

	@Override
	public boolean hasIcon() {
		return nativeAd != null && nativeAd.getAdIcon() != null;
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		nativeAd.unregisterView();
		nativeAd.destroy();
	}

	@Override
	public void reload() {
		recreateAd(false);
	}

	private void recreateAd(boolean isRetry) {
		if (!isRetry) {
			stopRetryProcess();
		}
		// Each load uses a new SDK object built on the AdManager context, not the constructor's
		// context.
		destroy();
		nativeAd = new NativeAd(AdManager.getContext(), placementId);
		NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
		nativeAd.loadAd(loadAdConfig);
	}

	/**
	 * One listener is shared by every recreated SDK ad, so events always report this wrapper,
	 * whichever instance raised them.
	 */
	private final NativeAdListener nativeAdListener = new NativeAdListener() {

		@Override
		public void onLoggingImpression(Ad ad) {
			onShow(FacebookNativeAd.this);
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			onFailure(FacebookNativeAd.this,adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad) {
			onSuccess(FacebookNativeAd.this);
		}

		@Override
		public void onAdClicked(Ad ad) {
			onClick(FacebookNativeAd.this);
		}

		@Override
		public void onMediaDownloaded(Ad ad) {
			FacebookNativeAd.this.onMediaDownloaded(FacebookNativeAd.this);
		}
	};

}
