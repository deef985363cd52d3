/*
 * Robolectric tests of the launch path: SplashScreen waits six seconds on the main looper, then
 * starts MainActivity, uses its loaded interstitial and finishes, while MainActivity hands off at
 * once to the system live wallpaper preview for LiveWallpaperService. Time moves only by idling
 * the main looper's clock, so the tests never sleep.
 */
package com.sytetro.xmastree.christmas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensMainScreenAfterSixSecondsAndShowsTheLoadedAd() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The interstitial is a private field, so it is read by reflection.
		InterstitialAd ad = ReflectionHelpers.getField(splash, "interstitial");
		assertTrue(ad.isLoaded());
		assertEquals(View.VISIBLE, splash.progressBar.getVisibility());

		// 5800 ms and then 200 more pin the start to the 6000 ms mark: nothing is started before
		// it and MainActivity is started at it.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5800));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(View.GONE, splash.progressBar.getVisibility());
		// No longer loaded means show() ran and used the ad up.
		assertFalse(ad.isLoaded());
	}

	@Test
	public void aRotatedSplashOpensTheMainScreenOnce() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// Recreation builds a new instance the way a rotation would, before the six seconds pass.
		splash.recreate();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
		// A second read being empty means only one start was recorded, not one per instance.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void mainScreenOpensTheLiveWallpaperPreviewAndFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent preview = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		// The extra must name LiveWallpaperService in this package so the preview shows this
		// wallpaper.
		assertEquals(new ComponentName(main, LiveWallpaperService.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(main.isFinishing());
	}
}
