package com.ads.core;

/**
 * Hears the points total that AdManager.fetchBalance read.
 */
interface ReportListener {
	void onReport(long points);
}
