/*
 * Common base of all ad kinds; onDestroy does nothing unless a subclass overrides it.
 */
package com.utility.ad.common;

import android.app.Activity;

public abstract class AbstractAd {

	public enum ADProvider {
		ADP_FACEBOOK
	}

	protected int level;

	public abstract String getID();

	public abstract String getDescription();

	public void onDestroy(Activity activity) {
	}
}
