/*
 * Preference screen for the wallpaper that keeps the user's choices in static fields other classes
 * read directly, such as Snow checking mThemeState. Preference edits arrive in
 * onSharedPreferenceChanged, which reloads every tracked setting into those fields. onPause then
 * saves the fields under their own "s"-prefixed keys in the same file and pushes the theme and
 * accessories to the running wallpaper. Three preference rows open dialogs: an about box with
 * social links, a sound volume note and the what's-new dialog. The change listener is registered
 * in onCreate and removed in onDestroy.
 */
package com.quadalin.yangthecat;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.imadpush.ad.poster.AppPosterManager;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Named file shared by the preference screen, which is pointed at it in onCreate, and by the
	 * explicit save in onPause, so both read and write the same store.
	 */
	public static final String PREFS_NAME = "YangTheCatPrefFile105b";
	/**
	 * Static, so the values live for the whole process and other classes can read them without an
	 * instance; these initial values are what they hold until changed.
	 */
	static int mThemeState = 0;
	static boolean mTouch = true;
	static boolean mSound = true;

	static int mCurrentHat = -1;
	static int mCurrentNecklace = -1;
	static int mCurrentGlasses = -1;
	static int mCurrentEyes = 0;
	static boolean mCuteEyes = true;
	static int mEmoInterval = 10;
	static int mSleepingMode = 0;
	static int mCurrentMewSound = 0;
	static int mCurOtherItem = -1;

	@Override
	protected void onCreate(Bundle icicle) {

		// Must run before super.onCreate so the views created afterwards use this theme.
		setTheme(android.R.style.Theme_Black); // sets the theme

		super.onCreate(icicle);

		// Set before addPreferencesFromResource so the preferences load from and save to
		// PREFS_NAME rather than the default file.
		getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
		
		
		
		addPreferencesFromResource(R.xml.wallpaper_settings);
		this.setContentView(R.layout.main);
		// Registered only after the preferences are loaded; the matching unregister is in
		// onDestroy.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

        // findPreference returns null for a key missing from wallpaper_settings, so this key must
        // match that XML or the next line throws.
        final Preference aboutPref  = findPreference("aboutapofiss");

        
        aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				final Dialog dialog = new Dialog(Settings.this);

		        dialog.setContentView(R.layout.about);
		        dialog.setTitle("About");
		        dialog.setCancelable(true);
		        
		        // Setting the width to FILL_PARENT makes the dialog span the screen width instead
		        // of wrapping its content.
		        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		        lp.width = WindowManager.LayoutParams.FILL_PARENT;
		        dialog.getWindow().setAttributes(lp);
		        
				TextView textViev = (TextView)dialog.findViewById(R.id.appVersion);
				textViev.setText("app version "+LiveWallpaper.mAppVersion);
				
		        ImageButton FacebookButton = (ImageButton) dialog.findViewById(R.id.ImageButton03);
		        // Each of the three buttons opens its page through ACTION_VIEW, so the system
		        // picks the browser or app that handles the URL.
		        FacebookButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
	                	String url = "http://www.facebook.com/ExampleStudio";
	                	Intent i = new Intent(Intent.ACTION_VIEW);
	                	i.setData(Uri.parse(url));
	                	startActivity(i);
		            }
		        });
		        
		        ImageButton TwitterButton = (ImageButton) dialog.findViewById(R.id.ImageButton02);
		        TwitterButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
	                	String url = "http://twitter.com/#!/examplestudio";
	                	Intent i = new Intent(Intent.ACTION_VIEW);
	                	i.setData(Uri.parse(url));
	                	startActivity(i);
		            }
		        });
				
		        ImageButton YouTubeButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
		        YouTubeButton.setOnClickListener(new View.OnClickListener() {
		            public void onClick(View v) {
	                	String url = "http://www.youtube.com/user/examplestudio";
	                	Intent i = new Intent(Intent.ACTION_VIEW);
	                	i.setData(Uri.parse(url));
	                	startActivity(i);
		            }
		        });
		        
				dialog.show();
				// Returning true marks the click as handled.
				return true;
			}
        });
 
        
        

        
        final Preference soundPref  = findPreference("soundInfo");
        soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				final Dialog dialog = new Dialog(Settings.this);

		        dialog.setContentView(R.layout.sound_volume_info);
		        dialog.setTitle("Sound volume");
		        dialog.setCancelable(true);
		        
		        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		        lp.width = WindowManager.LayoutParams.FILL_PARENT;
		        dialog.getWindow().setAttributes(lp);
				
		        dialog.show();
				return true;
			}
        });
		
        findPreference("whatsNew").setOnPreferenceClickListener(new WhatsNewClickListener(this));
        
		// show ad poster
		new AppPosterManager(this, true);

	}

	/**
	 * Rebuilds the title as a SpannableString with one ForegroundColorSpan over its full length; a
	 * 5-character title gets the span on 0 to 5.
	 */
	private void setColorPreferencesTitle(Preference textPref, int color) {
		CharSequence cs = textPref.getTitle();
		String title = cs.subSequence(0, cs.length()).toString();
		Spannable coloredTitle = new SpannableString(title);
		coloredTitle.setSpan(new ForegroundColorSpan(color), 0,
				coloredTitle.length(), 0);
		textPref.setTitle(coloredTitle);
	}
	
	@Override
	protected void onPause() {
		Log.i(">>>>>>>>>>>>>>","Settings.onPause");
		super.onPause();
		

		// We need an Editor object to make preference changes.
		SharedPreferences settings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Runs on every pause, not only after a change, so the file always mirrors the static
		// fields when the screen closes.
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("sTheme", mThemeState);
		editor.putBoolean("sSound", mSound);

		editor.putInt("sCurrentHat", mCurrentHat);
		editor.putInt("sCurrentNecklace", mCurrentNecklace);
		editor.putInt("sCurrentGlasses", mCurrentGlasses);
		editor.putInt("sCurrentEyes", mCurrentEyes);
		editor.putInt("sEmoInterval", mEmoInterval);
		editor.putInt("sSleepingMode", mSleepingMode);
		editor.putInt("sCurrentMewSound", mCurrentMewSound);
		
		editor.putBoolean("sTouch", mTouch);
		editor.putBoolean("sCuteEyes", mCuteEyes);
		
		editor.putInt("sCurOtherItem", mCurOtherItem);

		
		// Commit the edits!
		editor.commit();
		
		// Applied after the commit so the wallpaper's snow and fireflies match the theme just
		// saved.
		SetThemes(LiveWallpaper.mSnow, LiveWallpaper.mFireFlies);
		
		LiveWallpaper.mAccessories.SetAccesories();
		
		// Resets the wallpaper's status to 0 each time the settings screen pauses.
		LiveWallpaper.mKittyStatus = 0;
		Log.i(">>>>>>>>>>>>>>>>", "mCuteEyes "+mCuteEyes);
	}

	@Override
	protected void onDestroy() {
		// Mirrors the registration in onCreate; without it the preferences would keep calling back
		// into a destroyed activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		Log.i(">>>>>>>>>>>>>>","onSharedPreferenceChanged");
		// Every tracked value is reloaded whatever key changed. List preferences store strings, so
		// they are parsed, and a non-numeric value throws NumberFormatException. The second
		// arguments ("0", "10", true) apply when a key is absent.
		mThemeState = Integer.parseInt(sharedPreferences.getString("theme", "0")) ;
		mTouch = sharedPreferences.getBoolean("checkBoxTouch", true);
		mSound = sharedPreferences.getBoolean("checkBoxSound", true);
		mCuteEyes = sharedPreferences.getBoolean("checkBoxTouchCute", true);
		mEmoInterval = Integer.parseInt(sharedPreferences.getString("emoInterval", "10")) ;
		mSleepingMode = Integer.parseInt(sharedPreferences.getString("sleepMode", "0")) ;
		mCurrentMewSound = Integer.parseInt(sharedPreferences.getString("mewSoundList", "0")) ;
		
	}

	/**
	 * Theme 0 shows fireflies if ThemeSettings enables them and hides all snow. Theme 1 hides
	 * fireflies, shows snow if enabled and hides flakes beyond the configured count. Any other
	 * theme value changes neither.
	 */
	public void SetThemes(Snow pSnow, FireFlies pFireFlies) {

		if (mThemeState == 0){
			pFireFlies.SetVisible(ThemeSettings.mFireFlies);
			pFireFlies.RemoveUnVisible();
			pFireFlies.SetColor();
			pSnow.SetVisible(false);
		}

		if (mThemeState == 1){
			pFireFlies.SetVisible(false);
			pSnow.SetVisible(ThemeSettings.mSnow);
			pSnow.RemoveUnvisible();
		}
	}
}
