package com.ads.core;

/**
 * Hears the offers page that AdManager.requestOffers read.
 */
interface OffersListener {
	void onOffers(String page);
}
