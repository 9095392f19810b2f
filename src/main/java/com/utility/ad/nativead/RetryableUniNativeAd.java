/*
 * Native ad base with automatic retries: a failed load schedules _reloadAd through LoadRetry, at
 * most three times and 30 seconds apart. A success, stopRetryProcess or onDestroy cancels the
 * pending retry and resets the count.
 */
package com.utility.ad.nativead;

import android.app.Activity;

import com.utility.ad.common.LoadRetry;

public abstract class RetryableUniNativeAd extends UniNativeAd {

	private final LoadRetry retry = new LoadRetry(this::_reloadAd);

	protected abstract boolean _isLoaded();

	protected abstract void _reloadAd();

	public boolean isLoaded() {
		return _isLoaded();
	}

	public void stopRetryProcess() {
		retry.stop();
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		retry.stop();
	}

	protected void onSuccess(UniNativeAd ad) {
		retry.stop();
		if (listener != null)
			listener.onSuccess(ad);
	}

	protected void onFailure(UniNativeAd ad, String message) {
		// The retry is scheduled before the listener hears of the failure, so a listener that
		// calls stopRetryProcess still cancels it.
		retry.onFailure();
		if (listener != null)
			listener.onFailure(ad, message);
	}

	protected void onShow(UniNativeAd ad) {
		if (listener != null)
			listener.onShow(ad);
	}

	protected void onClick(UniNativeAd ad) {
		if (listener != null)
			listener.onClick(ad);
	}

	protected void onMediaDownloaded(UniNativeAd ad) {
		if (listener != null)
			listener.onMediaDownloaded(ad);
	}
}
