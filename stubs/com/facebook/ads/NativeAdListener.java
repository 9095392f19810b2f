package com.facebook.ads;

/** Audience Network stand-in: native ad listener. */
public interface NativeAdListener extends AdListener {
	void onMediaDownloaded(Ad ad);
}
