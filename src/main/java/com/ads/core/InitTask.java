/*
 * Posted work that makes the manager save its device query.
 */
package com.ads.core;

final class InitTask implements Runnable {
	private final AdManager manager;

	InitTask(AdManager manager) {
		this.manager = manager;
	}

	public void run() {
		manager.saveQueryString();
	}
}
