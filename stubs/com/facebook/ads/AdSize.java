package com.facebook.ads;

/** Audience Network stand-in: banner sizes, by height in dp. */
public enum AdSize {
	BANNER_HEIGHT_50(50), BANNER_HEIGHT_90(90);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
