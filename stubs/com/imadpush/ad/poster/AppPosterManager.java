// Stand-in for the ad SDK's AppPosterManager: shows no ad.
package com.imadpush.ad.poster;

import android.content.Context;

public class AppPosterManager {

	public AppPosterManager(final Context pContext, final boolean pShow) {}
}
