package com.ads.core;

import android.content.Context;
import android.webkit.WebView;

/**
 * Loads url into the WebView on the handler's thread, the one a WebView must be used on.
 */
final class LoadWebViewTask implements Runnable {
	private final AdManager manager;
	private final WebView webView;
	private final String url;

	LoadWebViewTask(AdManager manager, WebView webView, String url, Context context) {
		this.manager = manager;
		this.webView = webView;
		this.url = url;
	}

	public void run() {
		manager.handler.post(() -> webView.loadUrl(url));
	}
}
