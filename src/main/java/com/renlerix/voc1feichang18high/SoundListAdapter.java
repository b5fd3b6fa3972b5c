package com.renlerix.voc1feichang18high;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of AppConfig.itemNames, each a checkable R.layout.listitem.
 */
class SoundListAdapter extends ArrayAdapter {
	SoundListAdapter(MainActivity activity) {
		super(activity, R.layout.listitem, loadItems(activity));
	}

	/**
	 * Fills AppConfig's lists once: itemcount names N, the names are item1..itemN and the raw
	 * sounds a1..aN.
	 */
	private static List loadItems(MainActivity activity) {
		if (AppConfig.itemNames.isEmpty()) {
			int count = Integer.parseInt(activity.getString(R.string.itemcount));
			for (int i = 1; i <= count; i++) {
				AppConfig.itemNames.add(activity.getString(
						activity.getResources().getIdentifier("item" + i, "string", activity.getPackageName())));
				AppConfig.itemTags.add("a" + i);
			}
		}
		return AppConfig.itemNames;
	}
}
