package com.ads.core;

/**
 * Reads this device's points total, then posts refreshTask.
 */
final class FetchPointsTask implements Runnable {
	private final AdManager manager;

	FetchPointsTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (readPoints(manager, AdConfig.pointsUrl + manager.buildBaseQuery())) {
			manager.handler.post(manager.refreshTask);
		}
	}

	/**
	 * GETs url and keeps the "points" total of the reply. False, changing nothing, when the
	 * request fails or the reply holds no total.
	 */
	static boolean readPoints(AdManager manager, String url) {
		try {
			long total = Long.parseLong(manager.getJsonValue(AdUtil.get(url), "points"));
			if (total < 0) {
				return false;
			}
			manager.updatePoints(total);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
}
