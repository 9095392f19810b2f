package com.facebook.ads;

/** Audience Network stand-in: rewarded video listener. */
public interface RewardedVideoAdListener extends AdListener {
	void onRewardedVideoCompleted();

	void onRewardedVideoClosed();
}
