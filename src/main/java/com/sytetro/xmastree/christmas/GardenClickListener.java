/*
 * Preference click handler that opens the store search for "garden" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class GardenClickListener extends StoreSearchClickListener {
	GardenClickListener(Ads ads) {
		super(ads, "garden");
	}
}
