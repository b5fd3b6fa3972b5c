package com.ads.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkUtil {
	/**
	 * The active network's type name, such as "WIFI", or "" when there is none.
	 */
	static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}
}
