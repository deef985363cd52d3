package com.sytetro.xmastree.christmas;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the store's search for the live wallpaper of one scene.
 */
class StoreSearchClickListener implements Preference.OnPreferenceClickListener {
	final Ads ads;
	final String scene;

	StoreSearchClickListener(Ads ads, String scene) {
		this.ads = ads;
		this.scene = scene;
	}

	public boolean onPreferenceClick(Preference preference) {
		// The scene word is joined in without encoding, so it must already be valid inside a URI
		// query.
		ads.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=" + scene + "+live+wallpaper")));
		// Returning true tells the preference framework the click was handled.
		return true;
	}
}
