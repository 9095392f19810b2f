/*
 * Rewarded base with automatic retries: reload() cancels any pending retry and resets the count
 * before loading. A failure schedules up to three retries 30 seconds apart, and a success or
 * onDestroy cancels them.
 */
package com.utility.ad.rewarded;

import android.app.Activity;

import com.utility.ad.common.LoadRetry;

public abstract class RetryableRewardedAd extends RewardedAd {

	private final LoadRetry retry = new LoadRetry(this::_reloadAd);

	protected abstract boolean _isLoaded();

	protected abstract void _reloadAd();

	public boolean isLoaded() {
		return _isLoaded();
	}

	@Override
	public void reload() {
		// A manual reload therefore starts a fresh count of three.
		retry.stop();
		_reloadAd();
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		// In AdsTest, a load that fails at 0 and at 30 seconds stops at two requests once the ad
		// is destroyed.
		retry.stop();
	}

	protected void onSuccess(RewardedAd ad) {
		retry.stop();
		if (listener != null)
			listener.onSuccess(ad);
	}

	protected void onFailure(RewardedAd ad) {
		retry.onFailure();
		if (listener != null)
			listener.onFailure(ad);
	}

	protected void onShow(RewardedAd ad, String network, String id) {
		if (listener != null)
			listener.onShow(ad, network, id);
	}

	protected void onClick(RewardedAd ad) {
		if (listener != null)
			listener.onClick(ad);
	}

	protected void onFinishWithReward(RewardedAd ad) {
		if (listener != null)
			listener.onFinishWithReward(ad);
	}

	protected void onDismiss(RewardedAd ad) {
		if (listener != null)
			listener.onDismiss(ad);
	}
}
