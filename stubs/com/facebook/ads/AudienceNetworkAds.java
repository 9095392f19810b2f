package com.facebook.ads;

import android.content.Context;

/** Audience Network stand-in for the start-up; it records the application it was started for. */
public class AudienceNetworkAds {
	private static Context initialized;

	public static void initialize(Context context) {
		initialized = context.getApplicationContext();
	}

	public static boolean isInitialized(Context context) {
		return context.getApplicationContext() == initialized;
	}
}
