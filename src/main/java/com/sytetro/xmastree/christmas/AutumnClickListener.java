/*
 * Preference click handler that opens the store search for "autumn" live wallpapers.
 */
package com.sytetro.xmastree.christmas;

class AutumnClickListener extends StoreSearchClickListener {
	AutumnClickListener(Ads ads) {
		super(ads, "autumn");
	}
}
