package com.ads.core;

/**
 * AdManager keeps one in a private field and never posts it, so it has no work.
 */
final class CloseTask implements Runnable {
	CloseTask(AdManager manager) {
	}

	public void run() {
	}
}
