/*
 * Runs the library once from end to end, as an app would. It starts AdManager and the parser,
 * parses one ad of each kind and gives each its own Heard. It then loads all the ads, shows or
 * binds them, fetches and shows an app-open ad, and prints each listener's record. Library log
 * lines go to standard output beside the printed ones.
 */
package com.utility.example;

import static com.utility.ad.AdsTest.entry;
import static com.utility.ad.AdsTest.idle;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.utility.ad.AdManager;
import com.utility.ad.AdsTest.Heard;
import com.utility.ad.facebook.FacebookAdParser;
import com.utility.ad.google.OpenAdsUnity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** An app's part, run under Robolectric by the README's example command: it prints what its listeners hear. */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
	@Test
	public void run() throws JSONException {
		// Set first, so every log line, including each ad request, is printed in order with the
		// rest of the output.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdManager.onCreate(activity);
		FacebookAdParser parser = new FacebookAdParser();
		parser.onCreate(activity);
		System.out.println(parser.getStatus());
		// Prints "another type gives null", since the parser returns null for an entry whose type
		// is not facebook.
		System.out.println("another type gives " + parser.parseAdView(entry("1").put("type", "admob")));

		// Index i matches names[i] below, so each printed record holds one ad's events.
		Heard[] heard = {new Heard(), new Heard(), new Heard(), new Heard(), new Heard()};
		var banner = parser.parseAdView(entry("banner-1").put("valid", 30));
		var interstitial = parser.parseInterstitialAd(entry("interstitial-1"));
		var nativeAd = parser.parseNativeAd(entry("native-1"));
		var rewarded = parser.parseRewardedAd(entry("rewarded-1"));
		banner.setListener(heard[0]);
		interstitial.setListener(heard[1]);
		nativeAd.setListener(heard[2]);
		rewarded.setListener(heard[3]);
		banner.reload();
		interstitial.reload();
		nativeAd.reload();
		rewarded.reload();
		// One idle(0) completes all four loads before any show.
		idle(0);

		banner.addInViewGroup(new FrameLayout(activity));
		nativeAd.createPopulateHelper().populate(new View(activity));
		System.out.println("native headline: " + nativeAd.getAdHeadline());
		interstitial.show();
		rewarded.show();
		OpenAdsUnity openAds = new OpenAdsUnity(activity, "app-open-1", heard[4]);
		openAds.fetchAd();
		idle(0);
		openAds.showAdIfAvailable(activity);
		idle(0);
		String[] names = {"banner", "interstitial", "native", "rewarded", "app open ad"};
		for (int i = 0; i < names.length; i++)
			System.out.println(names[i] + " heard " + heard[i]);
	}
}
