package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.StandInAd;

/** Google Mobile Ads stand-in for the start-up; it reports completion on the main looper. */
public class MobileAds {
	/**
	 * Context is ignored here; nothing is initialized.
	 */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		StandInAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
	}
}
