package com.ads.core;

/**
 * Hands the points total to the ReportListener, when one is set.
 */
final class ReportTask implements Runnable {
	private final AdManager manager;

	ReportTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (manager.reportListener != null) {
			manager.reportListener.onReport(manager.pointsTotal);
		}
	}
}
