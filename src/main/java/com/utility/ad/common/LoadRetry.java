package com.utility.ad.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Retries a failed load up to 3 times, 30 seconds apart; stop() ends it and restarts the count.
 */
public class LoadRetry {

	/**
	 * Bound to the main looper, so retries run on the UI thread whichever thread reported the
	 * failure.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable retry;
	private int retryCount = 0;

	public LoadRetry(Runnable load) {
		retry = () -> {
			retryCount++;
			load.run();
		};
	}

	public void onFailure() {
		// Counts retries that ran, not failures: one failure plus three retries gives four
		// failures, then it stops.
		if (retryCount < 3)
			handler.postDelayed(retry, 30000L);
	}

	public void stop() {
		handler.removeCallbacks(retry);
		retryCount = 0;
	}
}
