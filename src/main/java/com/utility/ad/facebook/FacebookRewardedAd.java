/*
 * Wraps a Facebook rewarded video for the framework's retryable rewarded-ad base and forwards the
 * SDK's load, failure, impression, click, completion and close events. After each successful load
 * it schedules a fresh load one hour later on a handler. Each explicit load and onDestroy cancel
 * that pending task first, so at most one is queued.
 */
package com.utility.ad.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.utility.CULogUtil;
import com.utility.ad.AdManager;
import com.utility.ad.rewarded.RetryableRewardedAd;

public class FacebookRewardedAd extends RetryableRewardedAd {
	private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAdListener rewardedVideoListener;
	private String placementId;
	private Runnable reloadTask;
	private Handler handler;

	FacebookRewardedAd(Context context, String placementId) {
		this.placementId = placementId;
		rewardedVideoAd = new RewardedVideoAd(context, placementId);
		rewardedVideoListener = new RewardedVideoAdListener() {
			@Override
            public void onError(Ad ad,AdError adError) {
				onFailure(FacebookRewardedAd.this);
			}

			@Override
            public void onRewardedVideoClosed() {
                // The dismissal is posted to the main looper, so onDismiss runs on the main thread
                // whichever thread delivers the close.
                new Handler(AdManager.getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    	onDismiss(FacebookRewardedAd.this);
                    }
                });
			}

			@Override
            public void onAdLoaded(Ad ad) {
				onSuccess(FacebookRewardedAd.this);
				// reload the ad an hour after it was loaded
				handler.removeCallbacks(reloadTask);
				// 3600000 ms is one hour; the removal just before keeps only one timed reload
				// queued when loads succeed repeatedly.
				handler.postDelayed(reloadTask, 3600000);
			}

			@Override
            public void onLoggingImpression(Ad ad) {

				onShow(FacebookRewardedAd.this, "facebook", FacebookRewardedAd.this.placementId);
			}

			@Override
            public void onAdClicked(Ad ad) {
				onClick(FacebookRewardedAd.this);
			}

			@Override
			public void onRewardedVideoCompleted() {
				onFinishWithReward(FacebookRewardedAd.this);
			}
		};

		reloadTask = new Runnable() {
			@Override
			public void run() {
				_reloadAd();
			}
		};
		// The no-argument Handler binds to the constructing thread's looper, so the wrapper must
		// be built on a thread that has one. The listener uses the handler only after a load, when
		// it is already set.
		handler = new Handler();
	}

	@Override
	protected boolean _isLoaded() {
		return rewardedVideoAd.isAdLoaded();
	}

	@Override
	protected void _reloadAd() {
		// Cancels a queued hourly reload so that a manual load does not set off a second one
		// later.
		handler.removeCallbacks(reloadTask);
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig =
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoListener)
                        .build();
        rewardedVideoAd.loadAd(loadAdConfig);
		CULogUtil.LogRewardAdRequest(getID(), this.level);
	}

	@Override
	public String getDescription() {
		return "facebook";
	}

	@Override
	public String getID() {
		return rewardedVideoAd.getPlacementId();
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		handler.removeCallbacks(reloadTask);
		rewardedVideoAd.destroy();
	}

	@Override
	public boolean show() {
		// isLoaded is checked first, so the SDK's show is tried only on a loaded ad.
		return isLoaded() && rewardedVideoAd.show();
	}
}
