/*
 * Click listener that finishes the activity it was given, whichever view is tapped.
 */
package com.renlerix.voc1feichang18high;

import android.app.Activity;
import android.view.View;

class MainFinishClickListener implements View.OnClickListener {
	private final Activity activity;

	MainFinishClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
