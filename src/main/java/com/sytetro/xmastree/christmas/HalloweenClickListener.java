/*
 * Preference click handler that opens the store search for "halloween" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class HalloweenClickListener extends StoreSearchClickListener {
	HalloweenClickListener(Ads ads) {
		super(ads, "halloween");
	}
}
