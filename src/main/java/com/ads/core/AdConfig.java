package com.ads.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The ad server's addresses and the app's ids from the manifest's meta-data.
 */
final class AdConfig {
	private static final String BASE = "http://127.0.0.1:18086/";
	static final String pointsUrl = BASE + "points?";
	static final String givePointsUrl = BASE + "give_points?";
	static final String offersUrl = BASE + "offers?";
	static final String extraParamName = "CHANNEL";
	/**
	 * The signing key is the ad network's to give; none is set here.
	 */
	static String secretPrefix = "";
	static String secretBody = "";
	static String secretSuffix = "";

	static String getAppId(Context context) {
		return getMetaData(context, "APP_ID");
	}

	static String getExtraParamValue(Context context) {
		return getMetaData(context, extraParamName);
	}

	/**
	 * "" when the entry or the meta-data is missing.
	 */
	private static String getMetaData(Context context, String name) {
		try {
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(name);
			return value == null ? "" : value.toString();
		} catch (Exception ex) {
			return "";
		}
	}
}
