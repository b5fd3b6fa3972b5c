package com.renlerix.voc1feichang18high;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state: the three sound settings, the sound list and the activation points.
 */
final class AppConfig {
	static final class Sound {
		final String title;
		/**
		 * The chosen row, -1 until one is chosen.
		 */
		int selectedItem = -1;

		Sound(String title) {
			this.title = title;
		}
	}

	/**
	 * Indexed by MainActivity's "setting" extra: 0 ringtone, 1 notification, 2 alarm.
	 */
	static final Sound[] sounds = { new Sound("来电铃声"), new Sound("短信铃声"), new Sound("闹钟铃声") };
	/**
	 * The sound names and their raw resource names, filled from the resources by SoundListAdapter.
	 */
	static final List itemNames = new ArrayList();
	static final List itemTags = new ArrayList();
	/**
	 * The points that activate the app, and the points the user has.
	 */
	static final int amount = 100;
	static long points = 0;

	static void setColoredText(TextView view, String first, String second, int firstColor, int secondColor) {
		SpannableStringBuilder text = new SpannableStringBuilder(first + second);
		text.setSpan(new ForegroundColorSpan(firstColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(secondColor), first.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(text);
	}
}
