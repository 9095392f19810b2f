/*
 * Loads and shows Google app open ads and reports load, show and dismiss events to an
 * InterstitialAdListener, passing null as the ad argument. fetchAd builds a load callback that
 * keeps the loaded ad and its load time, or, on failure, schedules delayed retries on a Handler
 * that reuse the same callback. showAdIfAvailable shows a held ad only when it is under four hours
 * old and no app open ad is already showing. It drops the ad once it is dismissed, so a later
 * fetchAd loads a new one. Call fetchAd before showAdIfAvailable, because a show without a held ad
 * returns false.
 */
package com.utility.ad.google;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.utility.CULogUtil;
import com.utility.ad.interstitial.InterstitialAdListener;

import java.util.Date;

public class OpenAdsUnity {
	private Application application;
	private String adUnitId;
	private InterstitialAdListener listener;
	
	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;

	/**
	 * Static, so every instance shares it, and it blocks a second show while any of them has an ad
	 * on screen.
	 */
	private static boolean isShowingAd = false;

	private long loadTime = 0;
	private int retryCount = 0;
	private Handler retryHandler = null;

	public OpenAdsUnity(Activity activity, String adUnitId, InterstitialAdListener listener) {
		this.application = activity.getApplication();
		MobileAds.initialize(activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
			}
		});
		this.adUnitId = adUnitId;
		this.listener = listener;
	}

	private void loadAd() {
		AdRequest request = createAdRequest();
		AppOpenAd.load(
			application, adUnitId, request,
			AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
			loadCallback);
	}

	private boolean isLoadedWithinHours(long hours) {
		// Compares the age of the last load in milliseconds; for 4 hours the limit is 4 * 3600000
		// = 14400000 ms. With loadTime still 0, the age is the current epoch time, so this is
		// false.
		return (new Date()).getTime() - loadTime < (hours * 3600000L);
	}

	private AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	// region [app open] method
	public void fetchAd() {
		if (isAdAvailable()) {
			return;
		}

		// Cancels retries still pending from an earlier fetch so they don't run alongside the new
		// load and its reset count.
		if (retryHandler != null) {
			retryHandler.removeCallbacksAndMessages(null);
			retryHandler = null;
		}
		retryCount = 0;

		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAppOpenAdLoaded(AppOpenAd ad) {
				retryCount = 0;
				retryHandler = null;

				appOpenAd = ad;
				loadTime = (new Date()).getTime();
				if (listener != null) {
					listener.onSuccess(null);
				}
			}

			@Override
			public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
				if (listener != null) {
					listener.onFailure(null);
				}

				// A Handler is created only for the first failure of a fetch; each retried load
				// that fails again reuses it and posts another runnable, since loadAd passes this
				// same callback.
				if (retryCount == 0 && retryHandler == null) {
					retryHandler = new Handler();
				}

				// retry up to 3 times, 30 seconds apart
				if (retryHandler != null) {
					retryHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							String msg;
							// With the count at 3, the runnable after the fourth failure clears
							// the handler instead of loading, so one fetch makes at most four load
							// attempts.
							if (retryCount < 3) {
								retryCount++;
								loadAd();
								msg = String.format("OpenAd retry load %d times", retryCount);
							} else {
								retryHandler = null;
								msg = "OpenAd retry load final";
							}

							CULogUtil.d(msg);
						}
					}, 30000L);
				}
			}
		};

		loadAd();
	}

	public boolean isAdAvailable() {
		return appOpenAd != null && isLoadedWithinHours(4);
	}

	public boolean showAdIfAvailable(final Activity activity) {
		if (isShowingAd || !isAdAvailable()) {
			return false;
		}

		FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(final AdError adError) {
				if (listener != null) {
					listener.onDismiss(null);
				}
			}

			@Override
			public void onAdShowedFullScreenContent() {
				isShowingAd = true;
				if (listener != null) {
					listener.onShow(null, "google", adUnitId);
				}
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Each ad is shown once; clearing it makes isAdAvailable false until the next
				// fetchAd.
				appOpenAd = null;
				isShowingAd = false;
				if (listener != null) {
					listener.onDismiss(null);
				}
			}
		};

		appOpenAd.show(activity, fullScreenContentCallback);
		return true;
	}
	// endregion
}
