/*
 * A runnable test with no assertions: it starts the local ad server and launches the activity
 * named by the activity property, MainActivity by default, with the setting extra, 0 by default.
 * It then lets the main looper run for a second and prints the visible texts of the window, depth
 * first.
 */
package com.renlerix.voc1feichang18high;

import adserver.AdServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.core.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric with the ad server's stand-in, and prints the screen's texts:
 * mvn -q test -Dtest=Start [-Dactivity=MoneyManagementDialog] [-Dsetting=1]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		AdServer server = AdServer.start();
		try {
			Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "."
					+ System.getProperty("activity", "MainActivity")).asSubclass(Activity.class);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
					.putExtra("setting", Integer.getInteger("setting", 0));
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// The condition is never true, so the main looper always runs for the full second
			// while server replies arrive.
			Wait.until(() -> false, 1000);
			print(activity.getWindow().getDecorView());
		} finally {
			server.stop();
		}
	}

	/**
	 * A list's rows are printed from its adapter, a checked one marked "(*)".
	 */
	private static void print(View view) {
		// A view that is not VISIBLE is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println((list.isItemChecked(i) ? "(*) " : "( ) ") + list.getItemAtPosition(i));
			}
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
