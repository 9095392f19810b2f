/*
 * Banner base: the app places it with addInViewGroup, hides it with setVisibility using View
 * constants, and takes it out with removeFromContainer.
 */
package com.utility.ad.view;

import android.view.ViewGroup;

import com.utility.ad.common.AbstractAd;

public abstract class AdView extends AbstractAd {

	protected AdViewListener listener;

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	public abstract void reload();

	public abstract void addInViewGroup(ViewGroup container);

	public abstract void removeFromContainer();

	public abstract void setVisibility(int v);

	public abstract AbstractAd.ADProvider getProvider();
}
