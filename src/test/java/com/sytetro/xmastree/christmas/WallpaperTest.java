/*
 * Robolectric tests of the live wallpaper: its manifest binding, the drawing loop of
 * SakuraWallpaperEngine, how it takes settings and taps, and how a Petal moves. Engine tests run
 * through ScreenEngine, whose proxy holder hands out a Canvas over an in-memory bitmap and counts
 * posted frames, so pixels and frame counts can be checked after idling the main looper for fixed
 * times. Settings tests write the keys offered by the Ads screen straight into the default
 * SharedPreferences, and private engine fields are read by reflection.
 */
package com.sytetro.xmastree.christmas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * Surface size given to the engine; the Petal tests pass HEIGHT before WIDTH to match the
	 * constructor's order.
	 */
	private static final int WIDTH = 200;
	private static final int HEIGHT = 400;

	/** Plays the host's part: the surface is a bitmap, and each posted frame is counted. */
	static class ScreenEngine extends SakuraWallpaperEngine {
		/**
		 * Every lockCanvas returns a new Canvas over this bitmap, so all drawing ends up here to
		 * be read back.
		 */
		final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		/**
		 * One count for each unlockCanvasAndPost, which is one posted frame.
		 */
		int frames;
		/**
		 * Every method except lockCanvas returns null, so a holder method with a primitive return
		 * type would throw NullPointerException if the engine called it.
		 */
		final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
				SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> {
					if (method.getName().equals("unlockCanvasAndPost")) {
						frames++;
					}
					return method.getName().equals("lockCanvas") ? new Canvas(screen) : null;
				});

		/**
		 * Callbacks run in the order a host uses: create, surface created, surface sized, then
		 * visible; becoming visible draws the first frame.
		 */
		ScreenEngine() {
			super(Robolectric.setupService(LiveWallpaperService.class));
			onCreate(holder);
			onSurfaceCreated(holder);
			onSurfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
			onVisibilityChanged(true);
		}

		/**
		 * Makes the engine draw through the proxy instead of a real surface.
		 */
		@Override
		public SurfaceHolder getSurfaceHolder() {
			return holder;
		}

		/**
		 * Tests compare this corner with a background's colour, so they expect no sprite over it.
		 */
		int bottomCorner() {
			return screen.getPixel(WIDTH - 1, HEIGHT - 1);
		}

		/**
		 * Reads the top-left pixel of the undrawn resource as that background's colour.
		 */
		int background(int drawable) {
			return BitmapFactory.decodeResource(service.getResources(), drawable).getPixel(0, 0);
		}
	}

	/**
	 * Sprite image for Petals built outside an engine.
	 */
	private static Bitmap snow() {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				R.drawable.snow1);
	}

	@Test
	public void manifestBindsTheWallpaperWithAdsAsItsSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Limiting the query to this package finds only this app's wallpaper service.
		List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
				PackageManager.GET_META_DATA);
		assertEquals(LiveWallpaperService.class.getName(), found.get(0).serviceInfo.name);
		// The service must require BIND_WALLPAPER so only the system can bind it.
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		// WallpaperInfo parses the service's metadata, and its settings activity must be Ads.
		assertEquals(Ads.class.getName(), new WallpaperInfo(context, found.get(0)).getSettingsActivity());
	}

	@Test
	public void drawsBackgroundAndFallingSpritesEveryTenMillisecondsWhileVisible() {
		assertTrue(Robolectric.setupService(LiveWallpaperService.class).onCreateEngine()
				instanceof SakuraWallpaperEngine);
		ScreenEngine engine = new ScreenEngine();
		// One frame comes from becoming visible in the constructor.
		assertEquals(1, engine.frames);
		assertEquals(engine.background(R.drawable.background1), engine.bottomCorner());

		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// 100 ms at one frame per 10 ms adds 10, so 1 + 10 = 11.
		assertEquals(11, engine.frames);
		int bright = 0;
		for (int x = 0; x < WIDTH; x++) {
			for (int y = 0; y < HEIGHT; y++) {
				// Counts pixels whose red channel is above 0x80, proving bright sprites were drawn
				// over the background.
				bright += (engine.screen.getPixel(x, y) & 0xff0000) > 0x800000 ? 1 : 0;
			}
		}
		assertTrue(bright > 0);

		engine.onVisibilityChanged(false);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// Once hidden, the frame loop stops, and 100 more ms add no frames.
		assertEquals(11, engine.frames);
		// A petal scaled to zero size draws the shared bitmap that the destroyed surface frees.
		Petal unscaled = ReflectionHelpers.<List<Petal>>getField(engine, "petals").get(0);
		ReflectionHelpers.setField(unscaled, "bitmap", ReflectionHelpers.getField(engine, "petalBitmap"));
		engine.onSurfaceDestroyed(engine.holder);
		// Destroying the surface drops both bitmaps.
		assertNull(ReflectionHelpers.getField(engine, "backgroundBitmap"));
		assertNull(ReflectionHelpers.getField(engine, "petalBitmap"));

		engine.onSurfaceCreated(engine.holder);
		engine.onSurfaceChanged(engine.holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// Visible again: one frame on showing and 10 in 100 ms, so 11 + 11 = 22, and drawing works
		// with newly loaded bitmaps.
		assertEquals(22, engine.frames);
	}

	@Test
	public void settingsReachTheRunningEngineAndUnknownValuesKeepTheCurrentOnes() {
		ScreenEngine engine = new ScreenEngine();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(engine.service);
		int[] backgrounds = {R.drawable.background1, R.drawable.background2, R.drawable.background3,
				R.drawable.background4, R.drawable.background5};
		// Counting down from 4 makes every commit change the stored value, and SharedPreferences
		// notifies listeners only of keys whose value changed.
		for (int key = backgrounds.length - 1; key >= 0; key--) {
			preferences.edit().putString("backgroundsakura", String.valueOf(key)).commit();
			// Draws at once so the corner shows the background just chosen.
			engine.drawFrame();
			assertEquals(engine.background(backgrounds[key]), engine.bottomCorner());
		}

		preferences.edit().putString("sakuraspeed", "2").putString("sakuraamount", "0").commit();
		// Speed "2" and amount "0" take effect on commit alone, with no frame drawn, as 8 and 10.
		assertEquals(8, (int) ReflectionHelpers.getField(engine, "petalSpeed"));
		assertEquals(10, (int) ReflectionHelpers.getField(engine, "visibleCount"));
		preferences.edit().putString("sakuraspeed", "9").putString("sakuraamount", "9").commit();
		// "9" is not among the listed entry values, so both fields keep 8 and 10.
		assertEquals(8, (int) ReflectionHelpers.getField(engine, "petalSpeed"));
		assertEquals(10, (int) ReflectionHelpers.getField(engine, "visibleCount"));
	}

	@Test
	public void aTapMarksDrawnSpritesWithinEightyPixels() {
		ScreenEngine engine = new ScreenEngine();
		Petal petal = new Petal(snow(), HEIGHT, WIDTH);
		List<Petal> petals = ReflectionHelpers.getField(engine, "petals");
		// Puts a Petal with a known position at index 0 so the tap can be aimed relative to it.
		petals.set(0, petal);
		// The tap is one pixel right of the sprite's centre, and y is its centre height.
		float x = petal.getX() + petal.getBitmap().getWidth() / 2f + 1;
		float y = petal.getY() + petal.getBitmap().getHeight() / 2f;

		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + 81, 0));
		assertFalse(petal.isSelected());
		// 81 pixels below the centre misses and 80 selects, so the reach ends at 80 inclusive.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + 80, 0));
		assertTrue(petal.isSelected());
	}

	@Test
	public void aPetalFallsAndWrapsToItsStartJustPastTheBottomLimit() {
		Petal petal = new Petal(snow(), HEIGHT, WIDTH);
		float startX = petal.getX();
		float top = petal.getY();
		float last;
		// Steps one unit at a time until y stops growing, which happens only when the Petal wraps.
		do {
			last = petal.getY();
			petal.update(1);
			// Sideways drift never takes x left of where the Petal began.
			assertTrue(petal.getX() >= startX);
		} while (petal.getY() > last);
		int bottomLimit = HEIGHT + petal.getBitmap().getHeight();
		// The last y before the wrap is below HEIGHT plus the sprite height and no more than 4
		// short of it.
		assertTrue(last < bottomLimit && last + 4 >= bottomLimit);
		// A wrap puts the Petal back at its starting y and x exactly.
		assertEquals(top, petal.getY(), 0);
		assertEquals(startX, petal.getX(), 0);
	}
}
