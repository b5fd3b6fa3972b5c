/*
 * Shows how many points are still needed to activate the app. It initialises the ad platform on
 * creation and requests the current points each time it starts, and PointsCallback receives the
 * result. The remaining figure is AppConfig.amount minus AppConfig.points, read again on every
 * updateHint call. Back key presses are consumed, and while points fall short a dialog asks
 * whether to keep looking.
 */
package com.renlerix.voc1feichang18high;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class MoneyManagementDialog extends Activity {
	TextView coinText;
	
	
	void setupViews() {
		this.setTitle("激活" + getString(R.string.app_name));
		
		View confirmBtn = findViewById(R.id.confirmbutton);
		confirmBtn.setOnClickListener(new MoneyManagementClickListener(this));
		
		TextView text = (TextView) findViewById(R.id.text);
		text.setText(this.getString(R.string.desc));
		
		coinText = (TextView) findViewById(R.id.cointext);
		updateHint();
	}
	
	void updateHint() {
		// With amount 100 and points 30, the red part reads "70分".
		AppConfig.setColoredText(coinText, String.format("激活%s,您还需要 ", getText(R.string.app_name)), 
				(AppConfig.amount - AppConfig.points) + "分", Color.DKGRAY, Color.RED);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down event of Back is intercepted, and key-up events go on to the base
		// class.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(AppConfig.points < AppConfig.amount) {
				new AlertDialog.Builder(this)
						.setTitle("好可惜~~")
						.setMessage("还差" + (AppConfig.amount - AppConfig.points) + "分就可以激活了，您不再看看吗？")
						.setPositiveButton("朕再看看", new DialogCancelClickListener(this))
						.setNegativeButton("算啦算啦", new DialogFinishClickListener(this))
						.show();
			}
			// True is returned even when enough points exist, so Back never reaches the default
			// handling here.
			return true;
        } 
      
        return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onStart, so the platform is initialised before requestPoints is
		// called.
		com.ads.core.AdPlatform.init(this);
		setContentView(R.layout.getmoneydialog);
		
		setupViews();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		com.ads.core.AdPlatform.requestPoints(new PointsCallback(this));
	}
}
