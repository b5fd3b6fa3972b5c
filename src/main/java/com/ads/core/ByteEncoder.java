package com.ads.core;

import android.util.Base64;

final class ByteEncoder {
	static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
