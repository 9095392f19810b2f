/*
 * Full-screen events plus a click and the reward, which AdsTest hears before the dismissal.
 */
package com.utility.ad.rewarded;

import com.utility.ad.common.AbstractAd;
import com.utility.ad.interstitial.InterstitialAdListener;

public interface RewardedAdListener extends InterstitialAdListener {

	void onClick(AbstractAd ad);

	void onFinishWithReward(AbstractAd ad);
}
