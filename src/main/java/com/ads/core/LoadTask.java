package com.ads.core;

/**
 * Hands the offers page to the OffersListener, when one is set.
 */
final class LoadTask implements Runnable {
	private final AdManager manager;

	LoadTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (manager.listener != null) {
			manager.listener.onOffers(manager.lastMessage);
		}
	}
}
