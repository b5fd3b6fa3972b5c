package com.ads.core;

/**
 * AdManager keeps one in a private field and never posts it, so it has no work.
 */
final class ClickTask implements Runnable {
	ClickTask(AdManager manager) {
	}

	public void run() {
	}
}
