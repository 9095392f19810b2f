/*
 * Banner events: load, failure and click, with no show or dismissal.
 */
package com.utility.ad.view;

import com.utility.ad.common.AbstractAd;

public interface AdViewListener {

	void onSuccess(AbstractAd ad);

	void onFailure(AbstractAd ad);

	void onClick(AbstractAd ad);
}
