/*
 * Splash activity that starts loading an interstitial, with its unit id taken from string
 * resources. After six seconds it hands off to SplashLaunchRunnable, which opens MainActivity and
 * shows the ad if it is ready.
 */
package com.sytetro.xmastree.christmas;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	/**
	 * Launch delay in milliseconds: 6000 ms, or 6 s.
	 */
	private static int splashDelay = 6000;
	private InterstitialAd interstitial;
	ProgressBar progressBar;
	private final Handler handler = new Handler();

	final void showAdIfLoaded() {
		// Shows nothing, and does not retry, when the ad has not loaded yet.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		progressBar = findViewById(R.id.progressBar1);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.fullAds));
		AdRequest request = new AdRequest.Builder().build();
		interstitial.loadAd(request);

		handler.postDelayed(new SplashLaunchRunnable(this), splashDelay);
	}

	@Override
	protected void onDestroy() {
		// A splash left by Back or rotation opens nothing; a rotated one posts its own launch.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
