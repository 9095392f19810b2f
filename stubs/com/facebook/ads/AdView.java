/*
 * A plain View here; the SDK's AdView is a RelativeLayout that shows the loaded banner.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInAd;

/** Audience Network stand-in for the banner, a view as high as its size; a click on it is reported. */
public class AdView extends View implements Ad {
	private final StandInAd ad;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		ad = new StandInAd(placementId);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (size.height * getResources().getDisplayMetrics().density)));
		setOnClickListener(v -> {
			if (ad.isAdLoaded())
				listener.onAdClicked(this);
		});
	}

	public class AdViewLoadConfig {
		public AdViewLoadConfig withAdListener(AdListener adListener) {
			listener = adListener;
			return this;
		}

		public AdViewLoadConfig build() {
			return this;
		}
	}

	public AdViewLoadConfig buildLoadAdConfig() {
		return new AdViewLoadConfig();
	}

	public void loadAd(AdViewLoadConfig config) {
		ad.load(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
	}

	public String getPlacementId() {
		return ad.getPlacementId();
	}

	public void destroy() {
		ad.destroy();
	}
}
