package com.ads.core;

/**
 * Reads this device's points total, then posts reportTask.
 */
final class FetchBalanceTask implements Runnable {
	private final AdManager manager;

	FetchBalanceTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (FetchPointsTask.readPoints(manager, AdConfig.pointsUrl + manager.buildBaseQuery())) {
			manager.handler.post(manager.reportTask);
		}
	}
}
