package com.ads.core;

/**
 * Sends the signed give_points query, then hands the new total to AdManager's callback.
 */
final class GivePointsTask implements Runnable {
	private final AdManager manager;
	private final String url;

	GivePointsTask(AdManager manager, String url) {
		this.manager = manager;
		this.url = url;
	}

	public void run() {
		if (FetchPointsTask.readPoints(manager, AdConfig.givePointsUrl + url) && manager.callback != null) {
			final long total = manager.pointsTotal;
			manager.handler.post(() -> manager.callback.onPointsGiven(total));
		}
	}
}
