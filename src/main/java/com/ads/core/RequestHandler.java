package com.ads.core;

/**
 * Hears the points total that AdPlatform.requestPoints asked for.
 */
public interface RequestHandler {
	void onPoints(long points);
}
