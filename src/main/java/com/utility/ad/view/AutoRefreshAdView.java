/*
 * Timing runs on the main looper: each ended load queues a reload after valid seconds, and
 * reload() drops a queued refresh before starting a new load. The refresh itself goes through
 * reload(), so it is skipped while a load is already running.
 */
package com.utility.ad.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Banner base that owns the loading: once a load ends, the next one starts after valid seconds
 * (0: no refresh).
 */
public abstract class AutoRefreshAdView extends AdView {

	private final int valid;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable refreshTask = this::reload;

	protected AutoRefreshAdView(int valid) {
		this.valid = valid;
	}

	protected abstract boolean _isLoading();

	protected abstract void _reloadAd();

	@Override
	public void reload() {
		// While a load runs, the call is ignored, so it neither doubles the request nor moves the
		// schedule.
		if (!_isLoading()) {
			handler.removeCallbacks(refreshTask);
			_reloadAd();
		}
	}

	private void scheduleRefresh() {
		if (valid > 0)
			handler.postDelayed(refreshTask, valid * 1000L);
	}

	protected void onSuccess(AdView ad) {
		scheduleRefresh();
		if (listener != null)
			listener.onSuccess(ad);
	}

	protected void onFailure(AdView ad) {
		scheduleRefresh();
		if (listener != null)
			listener.onFailure(ad);
	}

	protected void onClick(AdView ad) {
		if (listener != null)
			listener.onClick(ad);
	}

	protected void _addInViewGroup(ViewGroup container, View view) {
		// ViewGroup.addView throws when the view already has a parent, so the view is detached
		// first.
		_removeFromContainer(view);
		container.addView(view);
	}

	protected void _removeFromContainer(View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null)
			parent.removeView(view);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		handler.removeCallbacks(refreshTask);
	}
}
