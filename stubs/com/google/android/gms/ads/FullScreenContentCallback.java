package com.google.android.gms.ads;

/** Google Mobile Ads stand-in: full screen content callback. */
public abstract class FullScreenContentCallback {
	public abstract void onAdFailedToShowFullScreenContent(AdError adError);

	public abstract void onAdShowedFullScreenContent();

	public abstract void onAdDismissedFullScreenContent();
}
