/*
 * After the splash delay, opens MainActivity, finishes the splash and hides its progress bar. It
 * then shows the splash's interstitial if that has loaded by then.
 */
package com.sytetro.xmastree.christmas;

import android.content.Intent;
import android.view.View;

class SplashLaunchRunnable implements Runnable {
	final SplashScreen splashScreen;

	SplashLaunchRunnable(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	public void run() {
		Intent mainIntent = new Intent(splashScreen, MainActivity.class);
		this.splashScreen.startActivity(mainIntent);
		this.splashScreen.finish();
		splashScreen.progressBar.setVisibility(View.GONE);
		splashScreen.showAdIfLoaded();

	}
}
