/*
 * Opens the AppRedirection activity, which shows an alert dialog straight away, and presses the
 * dialog's positive button. It then checks that the activity asks for the system's live wallpaper
 * chooser, shows a toast naming the wallpaper and finishes.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's dialog leads to the live wallpaper chooser. */
@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	@Test
	public void buttonOpensTheLiveWallpaperChooser() {
		AppRedirection activity = Robolectric.buildActivity(AppRedirection.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Cat Live Wallpaper", shadowOf(dialog).getTitle());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks, so anything the click posted has run before the
		// started intent and the toast are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Please select 'Cat Live Wallpaper'!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
