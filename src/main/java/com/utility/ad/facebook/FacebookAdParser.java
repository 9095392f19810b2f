/*
 * Turns JSON ad-slot entries into Facebook Audience Network ad wrappers for the shared ad
 * framework, and reports whether that SDK is present. Each parse method accepts only entries whose
 * "type" is "facebook" and reads the placement "id". It then builds the matching banner,
 * interstitial, native or rewarded wrapper on the AdManager context. onCreate initializes the SDK
 * from the activity.
 */
package com.utility.ad.facebook;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.utility.ad.AdManager;
import com.utility.ad.interstitial.InterstitialAd;
import com.utility.ad.nativead.UniNativeAd;
import com.utility.ad.parser.AdParser;
import com.utility.ad.rewarded.RewardedAd;
import com.utility.ad.view.AdView;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdParser extends AdParser {

	@Override
	public String getStatus() {
		StringBuilder builder = new StringBuilder();
		builder.append("PARSER: ").append("facebook").append(". VERSION: ").append("1.2.20");
		// The network version is reported only when isSatisfied finds the SDK class; otherwise the
		// string ends with a not-found note.
		if (isSatisfied()) {
			builder.append(". NETWORK VERSION: ").append("6.2.0");
		} else {
			builder.append(". NETWORK not found");
		}
		return builder.toString();
	}

	@Override
	public boolean isSatisfied() {
		// Probes for an SDK class by reflection, so the parser can ship without the SDK and just
		// report itself unsatisfied.
		try {
			Class.forName("com.facebook.ads.BuildConfig");
			return true;
		} catch (ClassNotFoundException ignore) {
			return false;
		}
	}

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		AudienceNetworkAds.initialize(activity);
	}

	@Override
	public AdView parseAdView(JSONObject data) {
		try {
			// getString throws JSONException when "type" or "id" is absent, and the catch turns
			// that into null, the same result as a type mismatch.
			if (!"facebook".equals(data.getString("type"))) {
				return null;
			}
			String id = data.getString("id");
			// optInt gives 0 when "valid" is missing or not numeric; the value is passed unchanged
			// to the banner.
			int valid = data.optInt("valid");
			return new FacebookBannerAd(AdManager.getContext(), id, valid);
		} catch (JSONException ignore) {
			return null;
		}
	}

	@Override
	public InterstitialAd parseInterstitialAd(JSONObject data) {
		try {
			if (!"facebook".equals(data.getString("type"))) {
				return null;
			}
			String id = data.getString("id");
			return new FacebookInterstitialAd(AdManager.getContext(), id);
		} catch (JSONException ignore) {
			return null;
		}
	}

	@Override
	public UniNativeAd parseNativeAd(JSONObject data) {
		try {
			if (!"facebook".equals(data.getString("type"))) {
				return null;
			}
			String id = data.getString("id");
			return new FacebookNativeAd(AdManager.getContext(), id);
		} catch (JSONException ignore) {
			return null;
		}
	}

	@Override
	public RewardedAd parseRewardedAd(JSONObject data) {
		try {
			if (!"facebook".equals(data.getString("type"))) {
				return null;
			}
			String id = data.getString("id");
			return new FacebookRewardedAd(AdManager.getContext(), id);
		} catch (JSONException ignore) {
			return null;
		}
	}
}
