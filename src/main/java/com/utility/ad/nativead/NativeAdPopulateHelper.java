package com.utility.ad.nativead;

import android.view.View;

/**
 * Binds a loaded native ad to the app's view, so that its impression and clicks are counted; false
 * when no ad is loaded.
 */
public interface NativeAdPopulateHelper {

	/**
	 * Call after onSuccess; while nothing is loaded it binds nothing.
	 */
	boolean populate(View adView);
}
