/*
 * Preference screen with a banner ad, an interstitial ad and eight icon rows, each given its own
 * click listener that receives this activity. onCreate builds the interstitial, attaches
 * AdCloseListener and starts the first load. Pressing Back shows the ad if it is ready, or
 * requests one if not. Closing the ad makes the listener load another and finish this activity.
 * The interstitial field is shared by all these steps and must exist before loadInterstitial runs.
 */
package com.sytetro.xmastree.christmas;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads extends PreferenceActivity implements
SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

	// The interstitial ad.
	InterstitialAd interstitial;

	/**
	 * Runs on Back. If no ad is ready yet it only starts a load, so that press shows nothing.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
		loadInterstitial(); }
	}

	/**
	 * Uses interstitial without a null check, so it may run only after onCreate has built it. The
	 * two state checks stop a second request while one is pending or already loaded.
	 */
	final void loadInterstitial() {
		// Load the interstitial unless it is already loading or loaded.
		if (!interstitial.isLoading() && !interstitial.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

		}
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only this class's own name is accepted as a fragment; any other name is rejected.
		if (Ads.class.getName().equals(fragmentName))
			return true;
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.wallpapersetting);
		setContentView(R.layout.ads);
		

		AdView mAdView = findViewById(R.id.adModView);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Begin loading your interstitial.
		interstitial.setAdListener(new AdCloseListener(this));
		// The close listener is attached just above, so it is already in place when this first ad
		// loads.
		loadInterstitial();
		
		// Each key must be declared as an IconPreferenceScreen in wallpapersetting, or the cast or
		// the null result fails here. The icon is set in code rather than read from XML.
		IconPreferenceScreen showkittens = (IconPreferenceScreen) findPreference("re_kittens");
		showkittens.setIcon(getResources().getDrawable(R.drawable.cat));
		showkittens.setOnPreferenceClickListener(new KittensClickListener(this));
		
		
		IconPreferenceScreen showspring = (IconPreferenceScreen) findPreference("re_spring");
		showspring.setIcon(getResources().getDrawable(R.drawable.spring));
		showspring.setOnPreferenceClickListener(new SpringClickListener(this));
		
		IconPreferenceScreen showgarden = (IconPreferenceScreen) findPreference("re_garden");
		showgarden.setIcon(getResources().getDrawable(R.drawable.garden));
		showgarden.setOnPreferenceClickListener(new GardenClickListener(this));
		IconPreferenceScreen showhalloween = (IconPreferenceScreen) findPreference("re_halloween");
		showhalloween.setIcon(getResources().getDrawable(R.drawable.halloween));
		showhalloween.setOnPreferenceClickListener(new HalloweenClickListener(this));
		IconPreferenceScreen showsnow = (IconPreferenceScreen) findPreference("re_winter");
		showsnow.setIcon(getResources().getDrawable(R.drawable.winter));
		showsnow.setOnPreferenceClickListener(new WinterClickListener(this));
		IconPreferenceScreen showaquarium = (IconPreferenceScreen) findPreference("re_aquarium");
		showaquarium.setIcon(getResources().getDrawable(R.drawable.aquarium));
		showaquarium.setOnPreferenceClickListener(new AquariumClickListener(this));
		IconPreferenceScreen showautumn = (IconPreferenceScreen) findPreference("re_autumn");
		showautumn.setIcon(getResources().getDrawable(R.drawable.autumn));
		showautumn.setOnPreferenceClickListener(new AutumnClickListener(this));
		IconPreferenceScreen showwaterfall = (IconPreferenceScreen) findPreference("re_waterfall");
		showwaterfall.setIcon(getResources().getDrawable(R.drawable.waterfall));
		showwaterfall.setOnPreferenceClickListener(new WaterfallClickListener(this));}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
	    // Back shows or requests the interstitial, and the key is still passed on to the
	    // superclass handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK))
	    {
	    	showInterstitial();
	
}
	    return super.onKeyDown(keyCode, event);}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	
	}

	
}
