/*
 * Wraps a Facebook banner view as an auto-refreshing ad view. The constructor creates the SDK view
 * at a size chosen from the app's preferred banner setting. Each _reloadAd call loads it with a
 * listener that relays load, failure and click events to the base class. The same SDK view is
 * added to, removed from and destroyed with its container.
 */
package com.utility.ad.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.utility.CULogUtil;
import com.utility.ad.AdManager;
import com.utility.ad.common.AbstractAd;
import com.utility.ad.view.AutoRefreshAdView;

public class FacebookBannerAd extends AutoRefreshAdView {

	private final AdView adView;
	private AdListener adListener;

	FacebookBannerAd(Context context, String placementId, int valid) {
		super(valid);
		// The size is fixed once here because adView is final, so a changed preference affects
		// only banners created afterwards.
		adView = new AdView(context, placementId, selectBannerSize());
		adListener = new AdListener() {
			
			@Override
			public void onLoggingImpression(Ad ad) {
			
			}
			
			@Override
			public void onError(Ad ad,AdError adError) {
				
				onFailure(FacebookBannerAd.this);
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
			
				onSuccess(FacebookBannerAd.this);
			}
			
			@Override
			public void onAdClicked(Ad ad) {
			
				onClick(FacebookBannerAd.this);
			}
		};
	}

	/**
	 * Preferences 3 and 5 give the 90-high banner, and 1 and 6 give it only on tall screens. Every
	 * other value, including 4, gives 50.
	 */
	private AdSize selectBannerSize() {
		int preferredSize = AdManager.getPreferedBannerSize();
		if (preferredSize == 1
				|| preferredSize == 6) {
			DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
			// Height is converted to density-independent units. For example, 1920 px at density
			// 2.0 is 960, above 720, so preference 1 or 6 gets 90. At 1280 px it is 640, so they
			// fall through to 50.
			int height = (int) (metrics.heightPixels / metrics.density);
			if (height > 720) {
				return AdSize.BANNER_HEIGHT_90;
			}
		} 
		if (preferredSize == 3)
			return AdSize.BANNER_HEIGHT_90;
		if (preferredSize == 4)
			return AdSize.BANNER_HEIGHT_50;
		if (preferredSize == 5)
			return AdSize.BANNER_HEIGHT_90;
		return AdSize.BANNER_HEIGHT_50;
	}

	@Override
	protected boolean _isLoading() {
		return false;
	}

	@Override
	protected void _reloadAd() {
		// The listener is attached on every load request, so the callbacks from each refresh reach
		// this wrapper.
		AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
		adView.loadAd(loadAdConfig);
		CULogUtil.LogBannerAdRequest(getID(), this.level);
		
	}

	@Override
	public void addInViewGroup(ViewGroup container) {
		_addInViewGroup(container, adView);
	}

	@Override
	public String getDescription() {
		return "facebook";
	}

	@Override
	public String getID() {
		return adView.getPlacementId();
	}

	@Override
	public AbstractAd.ADProvider getProvider() {
		return AbstractAd.ADProvider.ADP_FACEBOOK;
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		// Detaches the view from its parent before the SDK view is destroyed.
		removeFromContainer();
		adView.destroy();
	}

	@Override
	public void removeFromContainer() {
		_removeFromContainer(adView);
	}

	@Override
	public void setVisibility(int v) {
		adView.setVisibility(v);
	}
}
