/*
 * Robolectric tests that drive the Facebook parser's ads and OpenAdsUnity as an app would. Each
 * test parses an entry, sets Heard as the listener, loads and shows the ad, then moves the main
 * looper's clock with idle. It then compares the recorded events and the count of request log
 * lines. Delays are checked to the second, so a 30-second retry or refresh fires only when the
 * clock reaches it.
 */
package com.utility.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.utility.ad.common.AbstractAd;
import com.utility.ad.facebook.FacebookAdParser;
import com.utility.ad.google.OpenAdsUnity;
import com.utility.ad.nativead.UniNativeAdListener;
import com.utility.ad.rewarded.RewardedAdListener;
import com.utility.ad.view.AdViewListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each job run as an app runs it: ads parsed from JSON, loaded and shown through the library. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/** Records, in order, what the app's listeners hear. */
	public static class Heard extends ArrayList<String> implements AdViewListener, RewardedAdListener, UniNativeAdListener {
		public void onSuccess(AbstractAd ad) { add("success"); }
		public void onFailure(AbstractAd ad) { add("failure"); }
		/**
		 * Native failures carry the network's message, so a no-fill load records "failure No
		 * fill".
		 */
		public void onFailure(AbstractAd ad, String message) { add("failure " + message); }
		public void onDismiss(AbstractAd ad) { add("dismiss"); }
		public void onShow(AbstractAd ad) { add("show"); }
		public void onShow(AbstractAd ad, String network, String id) { add("show " + network + " " + id); }
		public void onClick(AbstractAd ad) { add("click"); }
		public void onFinishWithReward(AbstractAd ad) { add("reward"); }
		public void onMediaDownloaded(AbstractAd ad) { add("media"); }
	}

	private final Heard heard = new Heard();
	private final FacebookAdParser parser = new FacebookAdParser();
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdManager.onCreate(activity);
		parser.onCreate(activity);
	}

	public static JSONObject entry(String id) throws JSONException {
		// The smallest entry a parser accepts; tests add valid or override a field with put.
		return new JSONObject().put("type", "facebook").put("id", id);
	}

	public static void idle(long seconds) {
		// Advances the main looper's clock, running each task due within the given seconds;
		// idle(0) runs only what is due now, such as callbacks already posted.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static long requests(String kind) {
		// Counts UtilityAd lines by their first word, "banner" or "reward", as CULogUtil's request
		// lines begin.
		return ShadowLog.getLogsForTag("UtilityAd").stream().filter(log -> log.msg.startsWith(kind)).count();
	}

	@Test
	public void startInitialisesTheNetworkAndStatusNamesItsVersion() {
		assertSame(activity.getApplicationContext(), AdManager.getContext());
		assertTrue(AudienceNetworkAds.isInitialized(activity));
		assertEquals("PARSER: facebook. VERSION: 1.2.20. NETWORK VERSION: 6.2.0", parser.getStatus());
	}

	@Test
	public void parsingAnswersNullForAnotherTypeOrAMissingField() throws JSONException {
		// JSONObject.put with a null value removes the key, so these entries have a foreign type,
		// no type, and no id.
		for (JSONObject data : List.of(entry("x").put("type", "admob"), entry("x").put("type", null),
				entry(null))) {
			assertNull(parser.parseAdView(data));
			assertNull(parser.parseInterstitialAd(data));
			assertNull(parser.parseNativeAd(data));
			assertNull(parser.parseRewardedAd(data));
		}
	}

	@Test
	public void bannerLoadsIntoAContainerReportsAClickAndRefreshesEveryValidSeconds() throws JSONException {
		// valid 30 refreshes the banner 30 seconds after each load; once has no valid and loads
		// only once here.
		var banner = parser.parseAdView(entry("banner").put("valid", 30));
		var once = parser.parseAdView(entry("once"));
		for (var ad : List.of(banner, once)) {
			ad.setListener(heard);
			ad.reload();
		}
		idle(0);
		FrameLayout container = new FrameLayout(activity);
		banner.addInViewGroup(container);
		banner.setVisibility(View.GONE);
		assertEquals(View.GONE, container.getChildAt(0).getVisibility());
		container.getChildAt(0).performClick();
		banner.removeFromContainer();
		assertEquals(0, container.getChildCount());
		idle(30);
		// At 30 seconds the refresh loaded again; destroy cancels the one due at 60, so the next
		// 60 seconds add nothing.
		banner.onDestroy(activity);
		idle(60);
		assertEquals(List.of("success", "success", "click", "success"), heard);
		assertEquals(3, requests("banner"));
	}

	private int bannerHeightDp(int preferredSize) throws JSONException {
		AdManager.setPreferedBannerSize(preferredSize);
		FrameLayout container = new FrameLayout(activity);
		parser.parseAdView(entry("banner")).addInViewGroup(container);
		// Height is laid out in pixels; dividing by density gives dp, either 50 or 90.
		return (int) (container.getChildAt(0).getLayoutParams().height / activity.getResources().getDisplayMetrics().density);
	}

	@Test
	public void bannerSizeFollowsThePreferredSize() throws JSONException {
		// Indexed by preferred size: on the default screen only sizes 3 and 5 give a 90 dp banner.
		int[] heights = {50, 50, 50, 90, 50, 90, 50};
		for (int size = 0; size < heights.length; size++)
			assertEquals(heights[size], bannerHeightDp(size));
	}

	@Test
	@Config(qualifiers = "h800dp")
	public void bannerSizesOneAndSixAre90OnlyOnTallScreens() throws JSONException {
		// An 800 dp tall screen makes sizes 1 and 6 give 90 too, so for these two sizes the height
		// depends on the screen.
		assertEquals(90, bannerHeightDp(1));
		assertEquals(90, bannerHeightDp(6));
	}

	@Test
	public void interstitialReportsItsLoadShowAndDismissOrAFailure() throws JSONException {
		for (String id : List.of("interstitial", "")) {
			var ad = parser.parseInterstitialAd(entry(id));
			ad.setListener(heard);
			ad.reload();
			idle(0);
			ad.show();
			idle(0);
		}
		assertEquals(List.of("success", "show facebook interstitial", "dismiss", "failure"), heard);
	}

	@Test
	public void nativeAdLoadsBindsTheAppsViewAndReloads() throws JSONException {
		var ad = parser.parseNativeAd(entry("native"));
		ad.setListener(heard);
		assertNull(ad.getNativeAdData());
		ad.reload();
		idle(0);
		assertEquals("native headline", ad.getAdHeadline());
		assertEquals("native icon", ad.getIconUrl());
		View view = new View(activity);
		assertTrue(ad.createPopulateHelper().populate(view));
		// Lets the impression from registering the view arrive before the click.
		idle(0);
		view.performClick();
		assertEquals(List.of("media", "success", "show", "click"), heard);
		ad.destroy();
		// destroy empties the texts to "", not null, and a later reload fills them again.
		assertEquals("", ad.getAdHeadline());
		ad.reload();
		idle(0);
		assertEquals("native headline", ad.getAdHeadline());
	}

	@Test
	public void aFailedNativeLoadIsRetriedThreeTimesAndAReloadRestartsTheCount() throws JSONException {
		var ad = parser.parseNativeAd(entry(""));
		ad.setListener(heard);
		ad.reload();
		idle(0);
		assertEquals(List.of("failure No fill"), heard);
		ad.reload();
		idle(30 * 5);
		// 1 + 1 + 3: one failure for each reload, then retries at 30, 60 and 90 seconds, and none
		// after.
		assertEquals(5, heard.size());
	}

	@Test
	public void rewardedShowsRewardsDismissesAndReloadsAnHourAfterALoad() throws JSONException {
		var ad = parser.parseRewardedAd(entry("rewarded"));
		ad.setListener(heard);
		assertFalse(ad.show());
		ad.reload();
		idle(0);
		assertTrue(ad.show());
		// show() returned true, but its events wait for the looper.
		assertEquals(List.of("success"), heard);
		idle(0);
		// A shown ad is used up until the next load.
		assertFalse(ad.show());
		idle(3600);
		// The hour-long idle brought a second load and a second success.
		assertEquals(List.of("success", "show facebook rewarded", "reward", "dismiss", "success"), heard);
		ad.onDestroy(activity);
		idle(3600);
		assertEquals(2, requests("reward"));
	}

	@Test
	public void destroyStopsTheRetriesOfAFailedRewardedLoad() throws JSONException {
		var ad = parser.parseRewardedAd(entry(""));
		ad.setListener(heard);
		ad.reload();
		idle(30);
		ad.onDestroy(activity);
		idle(60);
		// The load at 0 and the retry at 30 seconds fail; destroy cancels the retry due at 60.
		assertEquals(List.of("failure", "failure"), heard);
		assertEquals(2, requests("reward"));
	}

	@Test
	public void appOpenAdIsFetchedOnceShownOneAtATimeAndAvailableForFourHours() throws ReflectiveOperationException {
		OpenAdsUnity ads = new OpenAdsUnity(activity, "app-open", heard);
		assertFalse(ads.showAdIfAvailable(activity));
		ads.fetchAd();
		idle(0);
		// A second fetch while an ad is held loads nothing, so only one success is heard.
		ads.fetchAd();
		idle(0);
		assertTrue(ads.showAdIfAvailable(activity));
		// Runs one queued task, so a second show is tried while the first is still under way, and
		// is refused.
		shadowOf(getMainLooper()).runOneTask();
		assertFalse(ads.showAdIfAvailable(activity));
		idle(0);
		assertEquals(List.of("success", "show google app-open", "dismiss"), heard);
		assertFalse(ads.isAdAvailable());
		ads.fetchAd();
		idle(0);
		Field loadTime = OpenAdsUnity.class.getDeclaredField("loadTime");
		loadTime.setAccessible(true);
		// One minute short of four hours after loading, the ad is still available; a full four
		// hours makes it unavailable.
		loadTime.setLong(ads, System.currentTimeMillis() - 4 * 3600000L + 60000L);
		assertTrue(ads.isAdAvailable());
		loadTime.setLong(ads, System.currentTimeMillis() - 4 * 3600000L);
		assertFalse(ads.isAdAvailable());
	}

	@Test
	public void aFailedAppOpenLoadIsRetriedThreeTimesThirtySecondsApartUntilANewFetch() {
		OpenAdsUnity ads = new OpenAdsUnity(activity, "", heard);
		ads.fetchAd();
		idle(29);
		assertEquals(List.of("failure"), heard);
		idle(1 + 30 * 4);
		// The fetch at 0 and the retries at 30, 60 and 90 seconds give four failures, and none
		// follow by 150 seconds.
		assertEquals(4, heard.size());
		assertEquals("OpenAd retry load final", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
		ads.fetchAd();
		idle(0);
		ads.fetchAd();
		idle(30 * 4);
		// Each fetch fails once; the second fetch cancels the first one's pending retry and
		// restarts the count, which adds three retries.
		assertEquals(4 + 2 + 3, heard.size());
	}
}
