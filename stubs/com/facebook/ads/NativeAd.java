package com.facebook.ads;

import android.content.Context;

/** Audience Network stand-in: native ad. */
public class NativeAd extends NativeAdBase {
	public NativeAd(Context context, String placementId) {
		super(placementId);
	}
}
