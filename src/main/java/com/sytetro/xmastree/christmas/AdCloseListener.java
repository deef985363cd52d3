/*
 * When the interstitial is closed, starts the next one loading and finishes the Ads screen.
 */
package com.sytetro.xmastree.christmas;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	final Ads ads;

	AdCloseListener(Ads ads) {
		this.ads = ads;
	}

	public void onAdClosed() {
		ads.loadInterstitial();
		ads.finish();
	}

}
