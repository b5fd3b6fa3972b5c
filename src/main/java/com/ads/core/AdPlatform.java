package com.ads.core;

import android.content.Context;
import android.webkit.WebView;

/**
 * The SDK's entry point for the app. points and message mirror AdManager's last reply.
 */
public final class AdPlatform {
	public static long points = -1;
	public static String message = "";

	/**
	 * Builds the AdManager on the calling thread, which must have a Looper, and saves its query.
	 */
	public static void init(Context context) {
		AdManager manager = AdManager.getInstance(context.getApplicationContext());
		manager.handler.post(manager.initTask);
	}

	/**
	 * The handler hears this device's points total on the main thread; init must run first.
	 */
	public static void requestPoints(RequestHandler handler) {
		AdManager manager = AdManager.getInstance(null);
		manager.requestHandler = handler;
		manager.fetchPoints();
	}

	public static void showOffers(Context context, WebView webView) {
		AdManager.getInstance(context.getApplicationContext()).loadWebView(webView, context);
	}

	public static String getUserId() {
		return AdManager.getInstance(null).deviceId;
	}
}
