/*
 * Small helpers the SDK shares: a lower-case MD5 hex digest, as used for the give_points auth
 * value, UTF-8 URL encoding, storing the device query in shared preferences, and a blocking HTTP
 * GET. digest and encode turn checked exceptions into IllegalStateException, while get turns every
 * failure into null.
 */
package com.ads.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

final class AdUtil {
	/**
	 * MD5 of the UTF-8 bytes, as lower-case hex.
	 */
	static String digest(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// %02x keeps the leading zero, so byte 0x0a becomes "0a"; 16 MD5 bytes always give
				// 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	static void saveQuery(Context context, String query) {
		// commit writes synchronously, so the query is stored by the time this returns.
		context.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putString("query", query).commit();
	}

	/**
	 * The body of a GET, or null when the request fails.
	 */
	static String get(String url) {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			return out.toString("UTF-8");
		} catch (Exception ex) {
			return null;
		}
	}
}
