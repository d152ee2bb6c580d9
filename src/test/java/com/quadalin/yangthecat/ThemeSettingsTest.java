/*
 * Opens ThemeSettings under Robolectric once for each theme that Settings.mThemeState can select.
 * It checks that only that theme's entries exist and that the firefly colour dialog updates the
 * colour statics and its preview as the bars move. It also checks that pausing the screen saves
 * the entries to the shared preferences.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The theme's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsTest {

	@Before
	public void setUp() {
		RunningWallpaper.Reset();
	}

	@Test
	public void firefliesScreenChangesColourLiveAndSavesOnLeaving() {
		ActivityController<ThemeSettings> controller = Robolectric.buildActivity(ThemeSettings.class).setup();
		ThemeSettings screen = controller.get();
		// Theme 0 gives the firefly screen, so the snow speed entry is absent.
		assertNull(screen.findPreference("Snow_speed_list"));

		SettingsTest.Click(screen, "ffcolor");
		// The three bars set red, green and blue in that order. Each setProgress alone updates the
		// statics and the preview.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(10);
		((SeekBar) dialog.findViewById(R.id.seekBar2)).setProgress(20);
		((SeekBar) dialog.findViewById(R.id.seekBar3)).setProgress(30);
		assertEquals(10, ThemeSettings.mRedColor);
		assertEquals(20, ThemeSettings.mGreenColor);
		assertEquals(30, ThemeSettings.mBlueColor);
		// The preview image is tinted with the picked colour through an SRC_ATOP filter, compared
		// here against an equal filter.
		assertEquals(new PorterDuffColorFilter(Color.rgb(10, 20, 30), PorterDuff.Mode.SRC_ATOP),
				((ImageView) dialog.findViewById(R.id.imageView1)).getColorFilter());

		((ListPreference) screen.findPreference("FF_Speed_List")).setValue("50");
		((ListPreference) screen.findPreference("quantity_list")).setValue("10");
		((CheckBoxPreference) screen.findPreference("checkBoxFF")).setChecked(false);
		// Pausing saves the colour, speed, count and switch. The count chosen on this screen is
		// saved as the snow count too, so both keys hold 10.
		controller.pause();
		SharedPreferences prefs = RunningWallpaper.Prefs();
		assertEquals(10, prefs.getInt("sRedColor", 0));
		assertEquals(20, prefs.getInt("sGreenColor", 0));
		assertEquals(30, prefs.getInt("sBlueColor", 0));
		assertEquals(50, prefs.getInt("sFFSpeed", 0));
		assertEquals(10, prefs.getInt("sFFCount", 0));
		assertEquals(10, prefs.getInt("sSFCount", 0));
		assertFalse(prefs.getBoolean("sFireFlies", true));
	}

	@Test
	public void snowScreenSavesOnLeaving() {
		// Set before the screen is built, because the theme decides which entries the screen
		// holds; the colour entry is then absent.
		Settings.mThemeState = 1;
		ActivityController<ThemeSettings> controller = Robolectric.buildActivity(ThemeSettings.class).setup();
		ThemeSettings screen = controller.get();
		assertNull(screen.findPreference("ffcolor"));

		((ListPreference) screen.findPreference("Snow_speed_list")).setValue("150");
		((ListPreference) screen.findPreference("quantity_list")).setValue("50");
		((CheckBoxPreference) screen.findPreference("checkBoxSnow")).setChecked(false);
		// Saved under the snow keys. The shared quantity entry becomes sSFCount here.
		controller.pause();
		SharedPreferences prefs = RunningWallpaper.Prefs();
		assertEquals(150, prefs.getInt("sSFSpeed", 0));
		assertEquals(50, prefs.getInt("sSFCount", 0));
		assertFalse(prefs.getBoolean("sSnow", true));
	}
}
