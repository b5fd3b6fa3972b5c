package com.renlerix.voc1feichang18high;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
	ListView listView;
	MediaPlayer mediaPlayer;
	int setting = 0;
	
	int getRawResourceId(String name) {
		return getResources().getIdentifier(name, "raw", getPackageName());
	}
	
	/**
	 * Records the choice for the current setting first, then plays, copies and installs it.
	 * index picks the sound.
	 */
	void selectItem(int index) {
		AppConfig.sounds[setting].selectedItem = index;
		int rawId = getRawResourceId((String) AppConfig.itemTags.get(index));
		playSound(rawId);
		setAsRingtone((String) AppConfig.itemNames.get(index), rawId);
	}
	
	void setAsRingtone(String name, int rawId) {
		try {
			// copy to sd card and set as ringtone
			ContentValues values = new ContentValues();
			values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			values.put(MediaStore.MediaColumns.TITLE, name);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			// setting 0 sets the ringtone, 1 the notification and 2 the alarm. Any other
			// value leaves type 0 and an empty folder name.
			int ringtoneType = 0;
			String dir = "";
			if(0 == setting) {
				dir = "ringtones";
				values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
				ringtoneType = RingtoneManager.TYPE_RINGTONE;
			} else if(1 == setting) {
				dir = "notifications";
				values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
				ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
			} else if(2 == setting) {
				dir = "alarms";
				values.put(MediaStore.Audio.Media.IS_ALARM, true);
				ringtoneType = RingtoneManager.TYPE_ALARM;
			}
			File f = copyRawToSdcard(dir, rawId);
			values.put(MediaStore.Audio.Media.DATA, f.getAbsolutePath());
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
			// The row inserted for the copied file becomes the default sound for ringtoneType.
			RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, 
					this.getContentResolver().insert(uri, values));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), 2000).show();
		} catch (Exception e) {
			Toast.makeText(this, "设置铃声出现错误，请检查SD卡是否正常。", 2000)
					.show();
		}
	}
	
	/**
	 * Writes /sdcard/media/audio/<dir>/<resource id>.mp3. An existing file is returned as is, not
	 * rewritten; a copy that fails is closed and removed. The raw stream is closed on every path.
	 */
	File copyRawToSdcard(String dir, int rawId) throws IOException {
		InputStream in =  this.getResources().openRawResource(rawId);
		try {
			//确保媒体目录存在
			String folder = "/sdcard/media/audio/" + dir;
			File folderFile = new File(folder);
			
			// True when the folder exists or could be created; otherwise the IOException below is
			// thrown.
			if(!(!folderFile.exists() && !folderFile.mkdirs())) {
				//检查文件是否已经存在
				File file = new File(folder + "/" + rawId + ".mp3");
				if(!file.exists()){
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					byte[] buf=new byte[1024];
					int len;
					try {
						while((len=in.read(buf))!=-1){
							fos.write(buf,0,len);
						}
					} catch (IOException e) {
						fos.close();
						file.delete();
						throw e;
					}
					fos.close();
					return file;
				} else {
					return file;
				}
			} else {
				throw new IOException("创建媒体文件目录失败，请检查sd卡");
			}
		} finally {
			in.close();
		}
	}
	
	/**
	 * Releases the previous player before creating another so only one sound plays at a time.
	 */
	void playSound(int rawId) {
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(this, rawId);
		mediaPlayer.start();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);
		
		// The "setting" extra indexes AppConfig.sounds and defaults to 0 when absent.
		setting = getIntent().getIntExtra("setting", 0);
		int selectedItem = AppConfig.sounds[setting].selectedItem;
				
		TextView txt = (TextView) findViewById(R.id.title);
		txt.setText(AppConfig.sounds[setting].title);
		
		View finishBtn = findViewById(R.id.backbtn);
		finishBtn.setOnClickListener(new MainFinishClickListener(this));
		
		listView = (ListView) findViewById(R.id.listview);
		SoundListAdapter adapter = new SoundListAdapter(this);
		listView.setAdapter(adapter);
		// A negative selectedItem means nothing has been chosen, so no row is checked.
		if(selectedItem >= 0) {
			listView.setItemChecked(selectedItem, true);
		}
		listView.setOnItemClickListener(new MainItemClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mediaPlayer != null)
			mediaPlayer.release();
	}
}
