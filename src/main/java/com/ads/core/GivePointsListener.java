package com.ads.core;

/**
 * Hears the points total after AdManager.givePoints.
 */
interface GivePointsListener {
	void onPointsGiven(long points);
}
