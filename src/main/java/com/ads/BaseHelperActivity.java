package com.ads;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ads.core.AdPlatform;

/**
 * The offer wall: a WebView that shows the ad server's offers for this device.
 */
public class BaseHelperActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		AdPlatform.showOffers(this, webView);
	}
}
