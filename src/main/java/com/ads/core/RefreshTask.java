package com.ads.core;

/**
 * Hands the points total to the RequestHandler, when one is set.
 */
final class RefreshTask implements Runnable {
	private final AdManager manager;

	RefreshTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (manager.requestHandler != null) {
			manager.requestHandler.onPoints(manager.pointsTotal);
		}
	}
}
