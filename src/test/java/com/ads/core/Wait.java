package com.ads.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while the SDK's threads talk to the ad server.
 */
public final class Wait {
	/**
	 * True once done holds, false when ms pass first.
	 */
	public static boolean until(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(10);
		}
	}

	/**
	 * Gives this device points through the SDK, as only a test does, and waits for the new total.
	 */
	public static void givePoints(int points) throws InterruptedException {
		long[] total = { -1 };
		AdManager.getInstance(null).givePoints(points, given -> total[0] = given);
		if (!until(() -> total[0] >= 0, 5000)) {
			throw new AssertionError("no total after give_points");
		}
	}
}
