/*
 * Forwards a tapped list row to MainActivity.selectItem by its position, which counts from 0 in
 * adapter order; the view and id are ignored.
 */
package com.renlerix.voc1feichang18high;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	private final MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectItem(position);
	}
}
