/*
 * Runs the Settings preference screen over a started wallpaper, so what the screen applies on
 * pause can be seen both in the saved preferences and in the wallpaper's sprites and status. Click
 * finds a preference's row in the screen's list and clicks that row as a finger would, which is
 * how the other screens and the dialogs are opened. The tests check that leaving the screen saves
 * and applies the choices and that two entries start ThemeSettings and Accessories. They also
 * check that the about, volume and what's new dialogs open with their content, and that particles
 * switched off stay hidden.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen and its dialogs, with the wallpaper running as in the picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	ActivityController<Settings> mController;
	Settings mSettings;

	/** Clicks an entry of a preference screen as a finger does, through its list. */
	static void Click(PreferenceActivity pActivity, String pKey) {
		Preference preference = pActivity.findPreference(pKey);
		ListView list = pActivity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are matched by identity against the adapter's items.
			if (adapter.getItem(i) == preference) {
				// The row is picked by its position, with no view passed and an id of 0.
				list.performItemClick(null, i, 0);
				return;
			}
		}
		// A key with no row fails the test rather than silently clicking nothing.
		throw new AssertionError("no entry " + pKey);
	}

	@Before
	public void setUp() {
		RunningWallpaper.Reset();
		// The wallpaper runs before the screen opens, so what the screen applies on pause reaches
		// live sprites.
		new RunningWallpaper().Start();
		mController = Robolectric.buildActivity(Settings.class).setup();
		mSettings = mController.get();
	}

	@Test
	public void leavingSavesTheChangedEntriesAndAppliesThemToTheWallpaper() {
		((ListPreference) mSettings.findPreference("theme")).setValue("1");
		((CheckBoxPreference) mSettings.findPreference("checkBoxSound")).setChecked(false);
		((CheckBoxPreference) mSettings.findPreference("checkBoxTouch")).setChecked(false);
		((CheckBoxPreference) mSettings.findPreference("checkBoxTouchCute")).setChecked(false);
		((ListPreference) mSettings.findPreference("emoInterval")).setValue("30");
		((ListPreference) mSettings.findPreference("sleepMode")).setValue("2");
		((ListPreference) mSettings.findPreference("mewSoundList")).setValue("3");
		// Setting the list values has already updated Settings' statics, before any pause.
		assertEquals(1, Settings.mThemeState);
		assertEquals(3, Settings.mCurrentMewSound);
		// Status 2 is set here so that the check after pause shows applying the settings put the
		// kitty back to idle.
		LiveWallpaper.mKittyStatus = 2;

		// Pausing writes each changed entry to the shared preferences and applies the theme, so
		// snow shows and fireflies hide.
		mController.pause();
		SharedPreferences prefs = RunningWallpaper.Prefs();
		assertEquals(1, prefs.getInt("sTheme", 0));
		assertFalse(prefs.getBoolean("sSound", true));
		assertFalse(prefs.getBoolean("sTouch", true));
		assertFalse(prefs.getBoolean("sCuteEyes", true));
		assertEquals(30, prefs.getInt("sEmoInterval", 0));
		assertEquals(2, prefs.getInt("sSleepingMode", 0));
		assertEquals(3, prefs.getInt("sCurrentMewSound", 0));
		assertTrue(Snow.mSnowFlake[0].sprite.isVisible());
		assertFalse(RunningWallpaper.FlySprite(0).isVisible());
		assertEquals(0, LiveWallpaper.mKittyStatus);
	}

	@Test
	public void entriesOpenThemeSettingsAndAccessories() {
		Click(mSettings, "themeSettings");
		// Each click starts one activity, and getNextStartedActivity takes it off the queue, so
		// the second check sees only the second start.
		assertEquals(ThemeSettings.class.getName(), shadowOf(mSettings).getNextStartedActivity().getComponent().getClassName());
		Click(mSettings, "accessories");
		assertEquals(Accessories.class.getName(), shadowOf(mSettings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheWebPages() {
		// The about entry opens a dialog whose version text matches mAppVersion and whose three
		// image buttons each start an ACTION_VIEW intent for a web page.
		Click(mSettings, "aboutapofiss");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("app version 1.0.5", ((TextView) dialog.findViewById(R.id.appVersion)).getText().toString());
		int[] buttons = { R.id.ImageButton03, R.id.ImageButton02, R.id.ImageButton01 };
		String[] pages = { "http://www.facebook.com/ExampleStudio", "http://twitter.com/#!/examplestudio", "http://www.youtube.com/user/examplestudio" };
		// Each button is checked against the page at the same index, in the order the two arrays
		// list them.
		for (int i = 0; i < buttons.length; i++) {
			dialog.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(mSettings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(pages[i], intent.getDataString());
		}
	}

	@Test
	public void soundVolumeDialogOpens() {
		// The volume entry opens a dialog with its own title.
		Click(mSettings, "soundInfo");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Sound volume", shadowOf(dialog).getTitle());
	}

	@Test
	public void whatsNewDialogOpensWithTheVersion() {
		// The title carries the same version that LiveWallpaperTest expects in mAppVersion.
		Click(mSettings, "whatsNew");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("What's New   v1.0.5", shadowOf(dialog).getTitle());
	}

	@Test
	public void particlesSwitchedOffStayHidden() {
		// Fireflies are switched off while theme 0 is still chosen, so nothing shows after the
		// pause. Then theme 1 with snow off shows nothing either.
		ThemeSettings.mFireFlies = false;
		mController.pause();
		assertFalse(RunningWallpaper.FlySprite(0).isVisible());
		assertFalse(Snow.mSnowFlake[0].sprite.isVisible());
		Settings.mThemeState = 1;
		ThemeSettings.mSnow = false;
		// Resuming and pausing again runs the apply step a second time with the new statics.
		mController.resume().pause();
		assertFalse(Snow.mSnowFlake[0].sprite.isVisible());
		assertFalse(RunningWallpaper.FlySprite(0).isVisible());
	}
}
