/*
 * Shows a preferences screen for the current wallpaper theme, picked by Settings.mThemeState, and
 * keeps the chosen values in static fields. List and checkbox preferences reach those fields
 * through onSharedPreferenceChanged. The firefly colour is set directly by three seek bars in a
 * dialog. onPause writes every static value back into the Settings.PREFS_NAME file under its own
 * key, and onDestroy removes the listener that onCreate registered.
 */
package com.quadalin.yangthecat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

public class ThemeSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Red, green and blue channels of the firefly colour, each kept in 0 to 255 by the seek bars;
     * being static, they outlast this activity instance within the process.
     */
    static int mRedColor = 200;
    static int mGreenColor = 200;
    static int mBlueColor = 255;

    /**
     * These defaults match the fallbacks in onSharedPreferenceChanged, so the values are the same
     * whether or not the list preferences were ever saved.
     */
    static int mFireFliesCount = 30;
    static int mFireFliesSpeed = 25;

    static int mSnowCount = 30;
    static int mSnowSpeed = 90;

    static boolean mFireFlies = true;
    static boolean mSnow = true;

    /**
     * The colour last built from the three channels and the preview image it tints; both are
     * reassigned each time the colour dialog opens.
     */
    private int rgb;
    private ImageView image;

    private Settings mSettings = new Settings();

    @Override
    public void onCreate(Bundle savedInstanceState) {   	
        // The theme has to be set before super.onCreate so the window is built with it.
        setTheme(android.R.style.Theme_Black);

        super.onCreate(savedInstanceState);
        // Naming the file before any preference resource is added makes this screen read and write
        // Settings.PREFS_NAME rather than the default preferences file, which is the same file
        // onPause writes to.
        getPreferenceManager().setSharedPreferencesName(Settings.PREFS_NAME);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Value 0 gives the fireflies screen with its colour picker and 1 gives the snow screen;
        // any other value adds no preferences at all.
        if (Settings.mThemeState == 0) {
            addPreferencesFromResource(R.xml.fireflies_settings);

            Preference colorspalete = findPreference("ffcolor");

            colorspalete.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    final Dialog dialog = new Dialog(ThemeSettings.this);

                    dialog.setContentView(R.layout.colorlayout);
                    dialog.setTitle("Change colour of Fireflies");
                    dialog.setCancelable(true);

                    // Widens the dialog to the full screen width so the seek bars have room.
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); 
                    lp.width=WindowManager.LayoutParams.FILL_PARENT;
                    dialog.getWindow().setAttributes(lp);  

                    image = (ImageView) dialog.findViewById(R.id.imageView1);


                    // The preview starts with the current colour; SRC_ATOP draws the colour only
                    // where the image already has pixels, keeping its shape.
                    rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
                    image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);

                    SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekBar1);
                    seekBar.setMax(255);
                    // The progress is set before the listener is attached, so opening the dialog
                    // fires no onProgressChanged. Moving a bar changes one channel and rebuilds
                    // the tint from all three: red moved to 100 with the default green 200 and
                    // blue 255 gives rgb(100, 200, 255).
                    seekBar.setProgress(mRedColor);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            mRedColor = progress;
                            rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
                            image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
                        }
                    });
                    seekBar = (SeekBar) dialog.findViewById(R.id.seekBar2);
                    seekBar.setMax(255);
                    seekBar.setProgress(mGreenColor);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            mGreenColor = progress;
                            rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
                            image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
                        }
                    });
                    seekBar = (SeekBar) dialog.findViewById(R.id.seekBar3);
                    seekBar.setMax(255);
                    seekBar.setProgress(mBlueColor);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            mBlueColor = progress;
                            rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
                            image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
                        }
                    });

                    // Colour changes live only in the static fields until onPause writes them to
                    // the file.
                    dialog.show();
                    // Returning true marks the click as handled.
                    return true;
                }
            }
            );
        }
        if (Settings.mThemeState == 1) {
            addPreferencesFromResource(R.xml.snow_settings);
        }
    }

    @Override
    protected void onPause() {
        Log.i(">>>>>>>>>>>>>>", "ThemeSettings.onPause");
        super.onPause();
        // Uses the same file name as the preference manager, so these keys sit beside the screen's
        // own entries; commit writes synchronously before the pause completes.
        SharedPreferences settings = getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();


        edit.putInt("sRedColor", mRedColor);
        edit.putInt("sGreenColor", mGreenColor);
        edit.putInt("sBlueColor", mBlueColor);

        edit.putInt("sFFSpeed", mFireFliesSpeed);
        edit.putInt("sFFCount", mFireFliesCount);

        edit.putInt("sSFCount", mSnowCount);
        edit.putInt("sSFSpeed", mSnowSpeed);

        edit.putBoolean("sFireFlies", mFireFlies);
        edit.putBoolean("sSnow", mSnow);

        edit.commit();
        Log.i(">>>>>>>>>>>>>>>>>>", "mSnow " + mSnow);
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        Log.i(">>>>>>>>>>>>>>", "onSharedPreferenceChanged");
        // Re-reads every value whatever key changed. The list preferences store strings, hence
        // parseInt, and the defaults apply only when a key is absent.
        mFireFliesSpeed = Integer.parseInt(sharedPreferences.getString("FF_Speed_List" ,"25"));
        mFireFliesCount = Integer.parseInt(sharedPreferences.getString("quantity_list" ,"30"));

        mSnowCount = Integer.parseInt(sharedPreferences.getString("quantity_list" ,"30"));
        mSnowSpeed = Integer.parseInt(sharedPreferences.getString("Snow_speed_list" ,"90"));

        mFireFlies = sharedPreferences.getBoolean("checkBoxFF", true);
        mSnow = sharedPreferences.getBoolean("checkBoxSnow", true);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the preferences file no longer calls back
        // into this activity once it is destroyed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
