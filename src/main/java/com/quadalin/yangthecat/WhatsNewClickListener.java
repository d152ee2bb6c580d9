/*
 * Preference click handler that opens the what's-new dialog from its layout, titles it with the
 * wallpaper's app version and widens it to the screen width; Settings attaches it to the
 * "whatsNew" row, and it reports each click as handled.
 */
package com.quadalin.yangthecat;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;

class WhatsNewClickListener implements Preference.OnPreferenceClickListener {
	
	final Settings activity;
	
	WhatsNewClickListener(Settings activity) {
	  this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final Dialog dialog = new Dialog(activity);
	        dialog.setContentView(R.layout.whats_new);
	        dialog.setTitle("What's New   v" + LiveWallpaper.mAppVersion);
	        dialog.setCancelable(true);
	        
	        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	        lp.width = WindowManager.LayoutParams.FILL_PARENT;
	        dialog.getWindow().setAttributes(lp);
	        
	        dialog.show();
	        return true;
	}
}
