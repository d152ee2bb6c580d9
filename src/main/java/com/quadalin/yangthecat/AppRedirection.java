/*
 * Shows a dialog that has only one button and cannot be cancelled. The button opens the system
 * live wallpaper chooser, shows a toast asking the user to pick this app by its app_name string,
 * and closes the activity. AppPosterManager is also constructed with this activity.
 */
package com.quadalin.yangthecat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.imadpush.ad.poster.AppPosterManager;

public class AppRedirection  extends Activity {

	String appName;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here because both the dialog text and the later toast use it.
		appName = getString(R.string.app_name);
		

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog
				.setMessage(
						"\u8f7b\u89e6\u732b\u54aa\uff0c\u5b83\u4f1a\u53d1\u51fa\u5495\u565c '"+ appName +"' \u5495\u565c\u7684\u58f0\u97f3\u3001\u55b5\u55b5\u53eb\uff0c\u751a\u81f3 \n\n\u8fd8\u80fd\u7761\u89c9\u3002 '"+ appName)
				.setTitle(appName)
				.setIcon(R.drawable.icon)
				.setCancelable(false)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent();
						intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivity(intent);
						Toast.makeText(getApplicationContext(),
								"Please select '" + appName + "'!",
								10).show();
						// Finishing right after starting the chooser leaves the chooser in front
						// rather than returning here.
						finish();
					}
				});
		
		final AlertDialog alert = alertDialog.create();
		alert.show();
		
		new AppPosterManager(this, true);
		
		
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}

	
}
