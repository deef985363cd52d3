/*
 * Preference click handler that opens the store search for "aquarium" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class AquariumClickListener extends StoreSearchClickListener {
	AquariumClickListener(Ads ads) {
		super(ads, "aquarium");
	}
}
