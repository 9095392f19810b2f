package com.utility.ad;

import android.app.Activity;
import android.content.Context;

/**
 * What the ads share: the application context, kept when the app starts the manager with its
 * activity, and the preferred banner size.
 */
public class AdManager {

	private static Context context;
	/**
	 * 0 until setPreferedBannerSize is called.
	 */
	private static int preferedBannerSize;

	public static void onCreate(Activity activity) {
		// Only the application context is kept, so this static field does not hold the activity
		// once it is gone.
		context = activity.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static int getPreferedBannerSize() {
		return preferedBannerSize;
	}

	public static void setPreferedBannerSize(int size) {
		preferedBannerSize = size;
	}
}
