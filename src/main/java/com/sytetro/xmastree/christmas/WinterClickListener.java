/*
 * Preference click handler that opens the store search for "winter" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class WinterClickListener extends StoreSearchClickListener {
	WinterClickListener(Ads ads) {
		super(ads, "winter");
	}
}
