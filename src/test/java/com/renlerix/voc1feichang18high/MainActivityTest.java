/*
 * Robolectric tests of the sound list screen. For each of the three settings, the list carries the
 * right title and the 11 sounds. A tap plays the sound, writes it under that setting's media
 * folder, inserts a media row with the matching flag and makes that row the default for the type.
 * A media folder that cannot be made shows an error toast and sets nothing. setUp clears the
 * shared selections, so no test sees another's choice.
 */
package com.renlerix.voc1feichang18high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final List<File> made = new ArrayList<>();

	@Before
	public void setUp() {
		// The device's decoder and, for this legacy app that writes the _data column, its media store.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowContentResolver.registerProviderInternal("media", null);
		// AppConfig.sounds is static, so a selection left by one test would otherwise show as a
		// checked row in the next.
		for (AppConfig.Sound sound : AppConfig.sounds) {
			sound.selectedItem = -1;
		}
	}

	/**
	 * Removes what a test made, and each folder above it that is left empty.
	 */
	@After
	public void tearDown() {
		for (File file : made) {
			// delete fails on a folder that is not empty, which stops the climb; a null parent
			// stops it at the root.
			for (File f = file; f != null && f.delete(); f = f.getParentFile()) {
			}
		}
	}

	private MainActivity launch(int setting) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		if (setting >= 0) {
			intent.putExtra("setting", setting);
		}
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void eachSettingListsTheSoundsAndMakesTheTappedOneItsDefault() throws Exception {
		String[] titles = { "来电铃声", "短信铃声", "闹钟铃声" };
		String[] dirs = { "ringtones", "notifications", "alarms" };
		String[] flags = { MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM };
		int[] types = { RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM };
		for (int setting = 0; setting < 3; setting++) {
			// Setting 0 is launched with no extra at all, so the ringtone title it expects shows
			// that a missing extra falls back to 0.
			MainActivity activity = launch(setting == 0 ? -1 : setting);
			ListView list = activity.listView;
			assertEquals(titles[setting], ((TextView) activity.findViewById(R.id.title)).getText().toString());
			assertEquals(11, list.getCount());
			assertEquals("叮咚", list.getItemAtPosition(0));
			assertEquals("蜂鸣", list.getItemAtPosition(10));
			assertEquals(ListView.INVALID_POSITION, list.getCheckedItemPosition());

			// The expected file is named by the raw resource id of a4, the fourth sound, plus
			// .mp3, inside the setting's folder.
			File file = new File("/sdcard/media/audio/" + dirs[setting] + "/" + R.raw.a4 + ".mp3");
			made.add(file);
			// For alarms a one-byte file already exists, and the length check below expects 1, so
			// the existing file is kept rather than overwritten.
			if (setting == 2) {
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), new byte[] { 7 });
			}
			// Row 3 is the fourth item, whose raw sound is a4.
			list.performItemClick(null, 3, 3);

			assertEquals(3, AppConfig.sounds[setting].selectedItem);
			assertTrue(activity.mediaPlayer.isPlaying());
			assertEquals(setting == 2 ? 1 : activity.getResources().openRawResourceFd(R.raw.a4).getLength(), file.length());
			List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
			ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
			assertEquals(file.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.Audio.Media.DATA));
			assertTrue(insert.getContentValues().getAsBoolean(flags[setting]));
			// The new default must be a row under the URI of the table that was inserted into.
			Uri row = RingtoneManager.getActualDefaultRingtoneUri(activity, types[setting]);
			assertTrue(row + "", row.toString().startsWith(insert.getUri() + "/"));

			// A fresh launch of the same setting shows row 3 checked, read back from the static
			// selection.
			assertEquals(3, launch(setting == 0 ? -1 : setting).listView.getCheckedItemPosition());
		}
	}

	@Test
	public void backButtonClosesTheList() {
		MainActivity activity = launch(0);
		activity.findViewById(R.id.backbtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMediaFolderThatCannotBeMadeShowsTheErrorAndSetsNothing() throws Exception {
		// A plain file at the audio path blocks the creation of the folder it names.
		File blocker = new File("/sdcard/media/audio");
		blocker.getParentFile().mkdirs();
		assertTrue(blocker.createNewFile());
		made.add(blocker);
		MainActivity activity = launch(0);
		activity.listView.performItemClick(null, 0, 0);

		assertEquals("创建媒体文件目录失败，请检查sd卡", ShadowToast.getTextOfLatestToast());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
		assertFalse(shadowOf(activity.getContentResolver()).getInsertStatements().size() > 0);
	}
}
