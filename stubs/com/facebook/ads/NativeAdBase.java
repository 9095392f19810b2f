package com.facebook.ads;

import android.view.View;

import standin.StandInAd;

/**
 * Audience Network stand-in for the native ad base; a filled ad's texts are made from its
 * placement id; a registered view reports the impression, and a click on it.
 */
public abstract class NativeAdBase extends StandInAd implements Ad {
	private NativeAdListener listener;
	private View registered;

	NativeAdBase(String placementId) {
		super(placementId);
	}

	public class NativeLoadAdConfig {
		public NativeLoadAdConfig withAdListener(NativeAdListener adListener) {
			listener = adListener;
			return this;
		}

		public NativeLoadAdConfig build() {
			return this;
		}
	}

	public NativeLoadAdConfig buildLoadAdConfig() {
		return new NativeLoadAdConfig();
	}

	public void loadAd(NativeLoadAdConfig config) {
		load(() -> {
			listener.onMediaDownloaded(this);
			listener.onAdLoaded(this);
		}, () -> listener.onError(this, AdError.NO_FILL));
	}

	public boolean isAdInvalidated() {
		return destroyed;
	}

	public void registerViewForInteraction(View view) {
		registered = view;
		view.setOnClickListener(v -> listener.onAdClicked(this));
		// The impression is reported on the next looper turn even off screen; the SDK needs the
		// view shown.
		post(() -> {
			if (registered == view)
				listener.onLoggingImpression(this);
		});
	}

	public void unregisterView() {
		if (registered != null)
			registered.setOnClickListener(null);
		registered = null;
	}

	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	public Image getAdIcon() {
		return loaded ? new Image(text("icon")) : null;
	}

	private String text(String name) {
		// Texts here are the placement id plus a label, such as "native headline"; the SDK returns
		// the loaded ad's own texts.
		return loaded ? id + " " + name : null;
	}

	public String getAdBodyText() {
		return text("body");
	}

	public String getAdCallToAction() {
		return text("call to action");
	}

	public String getAdChoicesImageUrl() {
		return text("ad choices image");
	}

	public String getAdChoicesLinkUrl() {
		return text("ad choices link");
	}

	public String getAdChoicesText() {
		return text("ad choices");
	}

	public String getAdHeadline() {
		return text("headline");
	}

	public String getAdLinkDescription() {
		return text("link description");
	}

	public String getAdSocialContext() {
		return text("social context");
	}

	public String getAdTranslation() {
		return text("ad");
	}

	public String getAdvertiserName() {
		return text("advertiser");
	}

	public String getPromotedTranslation() {
		return text("promoted");
	}

	public String getSponsoredTranslation() {
		return text("sponsored");
	}
}
