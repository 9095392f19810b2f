/*
 * Maps one JSON ad entry to a banner, interstitial, native or rewarded ad; in AdsTest the Facebook
 * parser returns null for another type or a missing field.
 */
package com.utility.ad.parser;

import android.app.Activity;

import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.nativead.UniNativeAd;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;

import org.json.JSONObject;

public abstract class AdParser {

	public abstract String getStatus();

	public abstract boolean isSatisfied();

	public abstract AdView parseAdView(JSONObject data);

	public abstract InterstitialAd parseInterstitialAd(JSONObject data);

	public abstract UniNativeAd parseNativeAd(JSONObject data);

	public abstract RewardedAd parseRewardedAd(JSONObject data);

	public void onCreate(Activity activity) {
	}
}
