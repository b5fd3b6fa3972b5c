/*
 * Robolectric tests of the activation screen with a local ad server. They check the title, the
 * description and the two-colour hint, and that the hint is recomputed from the server's points on
 * each start but stays put when the server is down. They also check that confirm opens the offer
 * wall for this device, and that the back key raises an alert whose buttons either stay on the
 * screen or give up.
 */
package com.renlerix.voc1feichang18high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ads.core.AdPlatform;
import com.ads.core.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoneyManagementDialogTest {
	private static final String HINT = "激活铃声精选,您还需要 ";
	private AdServer server;

	@Before
	public void setUp() throws Exception {
		server = AdServer.start();
		// Both points fields are static, so each test resets them; -1 marks that no reply has
		// arrived yet.
		AppConfig.points = 0;
		AdPlatform.points = -1;
	}

	@After
	public void tearDown() {
		// One test stops the server early and nulls the field, so the server is not stopped twice.
		if (server != null) {
			server.stop();
		}
	}

	private String hint(MoneyManagementDialog dialog) {
		return dialog.coinText.getText().toString();
	}

	@Test
	public void opensWithTitleTextAndColouredHint() {
		MoneyManagementDialog dialog = Robolectric.setupActivity(MoneyManagementDialog.class);
		assertEquals("激活铃声精选", dialog.getTitle().toString());
		assertEquals(dialog.getString(R.string.desc), ((TextView) dialog.findViewById(R.id.text)).getText().toString());
		// With 0 points the hint asks for the full 100.
		assertEquals(HINT + "100分", hint(dialog));
		Spanned text = (Spanned) dialog.coinText.getText();
		ForegroundColorSpan[] grey = text.getSpans(0, HINT.length(), ForegroundColorSpan.class);
		ForegroundColorSpan[] red = text.getSpans(HINT.length(), text.length(), ForegroundColorSpan.class);
		// The hint prefix is dark grey and the number after it is red; the last span is taken in
		// case several overlap.
		assertEquals(Color.DKGRAY, grey[0].getForegroundColor());
		assertEquals(Color.RED, red[red.length - 1].getForegroundColor());
	}

	@Test
	public void hintShowsThePointsStillNeededOnEachStart() throws Exception {
		ActivityController<MoneyManagementDialog> controller = Robolectric.buildActivity(MoneyManagementDialog.class).setup();
		// AdPlatform.points moving from -1 to 0 shows that the request made on start has been
		// answered.
		assertTrue(Wait.until(() -> AdPlatform.points == 0, 5000));
		assertEquals(HINT + "100分", hint(controller.get()));

		Wait.givePoints(30);
		// pause, stop and restart run the start callbacks again, which ask the server anew, and
		// 100 - 30 leaves 70.
		controller.pause().stop().restart();
		assertTrue(Wait.until(() -> hint(controller.get()).equals(HINT + "70分"), 5000));
		assertEquals(30, AppConfig.points);
	}

	@Test
	public void hintStaysWhenTheAdServerIsDown() throws Exception {
		server.stop();
		server = null;
		// With 40 points stored and no server, the hint reads 100 - 40 = 60 and must keep that
		// value for the whole second, because a failed request changes nothing.
		AppConfig.points = 40;
		MoneyManagementDialog dialog = Robolectric.setupActivity(MoneyManagementDialog.class);
		assertFalse(Wait.until(() -> !hint(dialog).equals(HINT + "60分"), 1000));
		assertEquals(40, AppConfig.points);
	}

	@Test
	public void confirmOpensTheOfferWallForThisDevice() throws Exception {
		MoneyManagementDialog dialog = Robolectric.setupActivity(MoneyManagementDialog.class);
		dialog.findViewById(R.id.confirmbutton).performClick();
		Intent started = shadowOf(dialog).getNextStartedActivity();
		assertEquals(HelperActivity.class.getName(), started.getComponent().getClassName());

		HelperActivity wall = Robolectric.buildActivity(HelperActivity.class, started).setup().get();
		// The wall's WebView is taken as the first child of the content frame.
		WebView webView = (WebView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
		// Loading goes through posted tasks, so the test runs the looper until a URL shows up.
		assertTrue(Wait.until(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
		String url = shadowOf(webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:18086/offers?device_id=Example20120328&imsi=&"));
		// The offers URL is the base query with publisher_user_id appended last, set to the device
		// id.
		assertTrue(url, url.matches(".*&net=\\w*&publisher_user_id=Example20120328"));
	}

	@Test
	public void backKeyAsksBeforeGivingUp() {
		MoneyManagementDialog dialog = Robolectric.setupActivity(MoneyManagementDialog.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is consumed: instead of closing the screen it opens an alert that names the
		// full 100 points still needed.
		assertTrue(dialog.dispatchKeyEvent(back));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("好可惜~~", shadowOf(alert).getTitle().toString());
		assertEquals("还差100分就可以激活了，您不再看看吗？", shadowOf(alert).getMessage().toString());
		// The positive button only dismisses the alert; further on, the negative one finishes the
		// screen.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(dialog.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertFalse(dialog.isFinishing());

		dialog.dispatchKeyEvent(back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(dialog.getMainLooper()).idle();
		assertTrue(dialog.isFinishing());
	}
}
