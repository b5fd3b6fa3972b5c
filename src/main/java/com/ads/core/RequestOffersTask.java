package com.ads.core;

/**
 * Reads the offers page into lastMessage, then posts loadTask.
 */
final class RequestOffersTask implements Runnable {
	private final AdManager manager;

	RequestOffersTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		manager.lastMessage = AdUtil.get(AdConfig.offersUrl + manager.buildBaseQuery());
		manager.handler.post(manager.loadTask);
	}
}
