/*
 * Preference click handler that opens the store search for "kittens" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class KittensClickListener extends StoreSearchClickListener {
	KittensClickListener(Ads ads) {
		super(ads, "kittens");
	}
}
