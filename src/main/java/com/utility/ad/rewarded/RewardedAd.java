/*
 * Base of rewarded ads; the listener field is protected, so subclasses call it directly.
 */
package com.utility.ad.rewarded;

import com.utility.ad.common.AbstractAd;

public abstract class RewardedAd extends AbstractAd {

	protected RewardedAdListener listener;

	public void setListener(RewardedAdListener listener) {
		this.listener = listener;
	}

	public abstract void reload();

	public abstract boolean show();
}
