/*
 * Preference click handler that opens the store search for "spring" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class SpringClickListener extends StoreSearchClickListener {
	SpringClickListener(Ads ads) {
		super(ads, "spring");
	}
}
