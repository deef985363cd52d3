/*
 * Preference click handler that opens the store search for "waterfall" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class WaterfallClickListener extends StoreSearchClickListener {
	WaterfallClickListener(Ads ads) {
		super(ads, "waterfall");
	}
}
