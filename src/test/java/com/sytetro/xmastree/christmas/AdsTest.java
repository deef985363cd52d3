/*
 * Robolectric tests that open the Ads settings activity through full setup and check its list
 * preferences, its banner and interstitial ads, its fragment check and its icon row for each
 * scene. Every test but the last starts from open(), so each sees a fresh activity whose
 * interstitial has already finished loading. The scene-row test walks the ListView in order, pairs
 * each IconPreferenceScreen with SCENES and ICONS by index, then clicks it and reads the
 * store-search intent it started. The last test builds IconPreferenceScreen on its own to check
 * how it reads its icon and when setIcon notifies.
 */
package com.sytetro.xmastree.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
	/**
	 * Order must match the order of the icon rows in the list; each word is also the row key
	 * suffix and the store query word.
	 */
	private static final String[] SCENES = {"kittens", "spring", "garden", "halloween", "winter",
			"aquarium", "autumn", "waterfall"};
	/**
	 * Parallel to SCENES: the icon at index i belongs to the scene at index i.
	 */
	private static final int[] ICONS = {R.drawable.cat, R.drawable.spring, R.drawable.garden,
			R.drawable.halloween, R.drawable.winter, R.drawable.aquarium, R.drawable.autumn,
			R.drawable.waterfall};

	/**
	 * Runs create, start, resume and visible, so the preference list and both ads exist when a
	 * test begins.
	 */
	private static Ads open() {
		return Robolectric.buildActivity(Ads.class).setup().get();
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable; any other drawable makes the cast throw
	 * ClassCastException.
	 */
	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * These entry values are the strings WallpaperTest writes for the same keys: 0 to 4 for the
	 * background, 0 to 2 for speed and amount.
	 */
	@Test
	public void listsBackgroundSpeedAndAmount() {
		Ads ads = open();
		assertEquals("[0, 1, 2, 3, 4]", Arrays.toString(
				((ListPreference) ads.findPreference("backgroundsakura")).getEntryValues()));
		assertEquals("[0, 1, 2]", Arrays.toString(
				((ListPreference) ads.findPreference("sakuraspeed")).getEntryValues()));
		assertEquals("[0, 1, 2]", Arrays.toString(
				((ListPreference) ads.findPreference("sakuraamount")).getEntryValues()));
	}

	@Test
	public void loadsBothAdsAndBackShowsTheInterstitialThenFinishes() {
		Ads ads = open();
		// After loadAd the banner shows the text "Ad", so this confirms the banner load ran during
		// setup.
		assertEquals("Ad", ((AdView) ads.findViewById(R.id.adModView)).getText().toString());
		assertTrue(ads.interstitial.isLoaded());

		// Back shows the waiting interstitial; show() clears the loaded flag, so the next asserts
		// prove it was used up and that a new load began.
		ads.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(ads.interstitial.isLoaded());
		assertTrue(ads.interstitial.isLoading());
		assertTrue(ads.isFinishing());
	}

	/**
	 * A second load request while an ad is already loaded must not start one: isLoading stays
	 * false and the ad stays loaded.
	 */
	@Test
	public void loadInterstitialSkipsWhileAnAdWaits() {
		Ads ads = open();
		ads.loadInterstitial();
		assertFalse(ads.interstitial.isLoading());
		assertTrue(ads.interstitial.isLoaded());
	}

	@Test
	public void acceptsOnlyItsOwnFragment() {
		Ads ads = open();
		// Only the activity's own class name passes; the framework's plain PreferenceFragment name
		// is refused.
		assertTrue(ads.isValidFragment(Ads.class.getName()));
		assertFalse(ads.isValidFragment("android.preference.PreferenceFragment"));
	}

	@Test
	public void eachSceneRowShowsItsIconAndOpensItsStoreSearch() {
		Ads ads = open();
		ListView list = ads.getListView();
		// Counts icon rows seen so far and doubles as the index into SCENES and ICONS.
		int scene = 0;
		for (int position = 0; position < list.getCount(); position++) {
			// Other rows, such as the list preferences, are skipped without advancing the scene
			// index.
			if (!(list.getItemAtPosition(position) instanceof IconPreferenceScreen)) {
				continue;
			}
			IconPreferenceScreen row = (IconPreferenceScreen) list.getItemAtPosition(position);
			// An extra icon row would run past the end of SCENES and throw
			// ArrayIndexOutOfBoundsException.
			assertEquals("re_" + SCENES[scene], row.getKey());
			// Passing null asks the adapter for a newly built row view, so the icon is the one the
			// preference binds now.
			ImageView icon = list.getAdapter().getView(position, null, list).findViewById(R.id.icon);
			// sameAs compares pixel data, so the row must show exactly the decoded resource for
			// this scene.
			assertTrue(BitmapFactory.decodeResource(ads.getResources(), ICONS[scene]).sameAs(shown(icon)));

			// Clicking through the list runs the row's click listener, which starts the
			// store-search intent.
			list.performItemClick(null, position, position);
			// getNextStartedActivity removes the intent it returns, so each pass reads only the
			// intent from its own click.
			assertEquals(Uri.parse("market://search?q=" + SCENES[scene] + "+live+wallpaper"),
					shadowOf(ads).getNextStartedActivity().getData());
			scene++;
		}
		// Fewer icon rows than scenes would stop the counter short and fail here.
		assertEquals(SCENES.length, scene);
	}

	@Test
	public void iconComesFromXmlAndSetIconRefreshesOnlyOnAChange() {
		Context context = RuntimeEnvironment.getApplication();
		// The attribute set carries only the icon attribute, so the constructor alone must resolve
		// it to the drawable.
		IconPreferenceScreen fromXml = new IconPreferenceScreen(context,
				Robolectric.buildAttributeSet().addAttribute(R.attr.icon, "@drawable/cat").build());
		ImageView icon = fromXml.getView(null, null).findViewById(R.id.icon);
		assertTrue(BitmapFactory.decodeResource(context.getResources(), R.drawable.cat).sameAs(shown(icon)));

		// A one-element array lets the anonymous subclass change the count, since a captured local
		// must stay effectively final.
		int[] changes = {0};
		IconPreferenceScreen row = new IconPreferenceScreen(context, null) {
			@Override
			protected void notifyChanged() {
				changes[0]++;
			}
		};
		// With no attribute set there is no icon.
		assertNull(row.getIcon());
		Drawable drawable = new ColorDrawable(Color.RED);
		row.setIcon(drawable);
		row.setIcon(drawable);
		// Setting the same drawable twice notifies once, so setIcon skips a call that changes
		// nothing.
		assertEquals(1, changes[0]);
		row.setIcon(null);
		row.setIcon(null);
		// Going to null counts one more change and repeating null adds none, giving 2 in all.
		assertEquals(2, changes[0]);
	}
}
