package com.ads.core;

/**
 * AdManager keeps one in a private field and never posts it, so it has no work.
 */
final class ErrorTask implements Runnable {
	ErrorTask(AdManager manager) {
	}

	public void run() {
	}
}
