package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/** Audience Network stand-in for the rewarded video; a show reports the impression, the completion, then the close. */
public class RewardedVideoAd extends StandInAd implements Ad {
	private RewardedVideoAdListener listener;

	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	public class RewardedVideoLoadAdConfig {
		public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener adListener) {
			listener = adListener;
			return this;
		}

		public RewardedVideoLoadAdConfig build() {
			return this;
		}
	}

	public RewardedVideoLoadAdConfig buildLoadAdConfig() {
		return new RewardedVideoLoadAdConfig();
	}

	public void loadAd(RewardedVideoLoadAdConfig config) {
		load(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
	}

	public boolean show() {
		// Here completion and closing follow at once; the SDK waits for the video and the user.
		return show(() -> listener.onLoggingImpression(this), () -> listener.onRewardedVideoCompleted(),
				() -> listener.onRewardedVideoClosed());
	}
}
