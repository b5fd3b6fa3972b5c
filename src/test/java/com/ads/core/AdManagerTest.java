package com.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private AdServer server;
	private AdManager manager;

	@Before
	public void setUp() throws Exception {
		// Each test gets a new server, so every device starts at 0 points; tearDown stops it to
		// free the port for the next test.
		server = AdServer.start();
		manager = AdManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void queryKeepsItsOrderAndJsonReadsFollowTheirRules() {
		assertTrue(manager.buildBaseQuery(), manager.buildBaseQuery().matches("device_id=Example20120328&imsi=&"
				+ "device_name=[^&]+&os_type=android&os_version=[^&]+&country_code=[^&]*&language=[^&]+&app_id=ringtones&"
				+ "app_package_name=com.renlerix.voc1feichang18high&CHANNEL=default&app_version=1.0&appvc=1&"
				+ "library_version=3.0.0&screen_density=\\d+&screen_layout_size=\\d+&screen_width=\\d+&"
				+ "screen_height=\\d+&net=\\w*"));

		// The readers give "-1" when there is no reply or no quoted key, and "" when valid JSON
		// lacks the key. In readPoints, "" makes parseLong throw and "-1" fails the check for a
		// negative total, so both leave the points untouched.
		assertEquals("-1", manager.getJsonValue(null, "points"));
		assertEquals("-1", manager.getJsonString("points: 5", "points"));
		assertEquals("5", manager.getJsonValue("ok {\"points\":5} end", "points"));
		assertEquals("5", manager.getJsonString("ok {\"points\":\"5\"} end", "points"));
		assertEquals("", manager.getJsonValue("{\"other\":1}", "points"));
		assertEquals("", manager.getJsonString("{\"other\":1}", "points"));
	}

	@Test
	public void givenPointsShowInBalanceAndOffersAndInitSavesTheQuery() throws Exception {
		Wait.givePoints(30);
		String sent = server.lastQuery;
		// The auth value is checked by recomputing it: the MD5 of the give_points URL, the query
		// up to t, the t value, and the MD5 of the Base64 form of the three joined secret parts.
		String signed = sent.substring(0, sent.indexOf("&t="));
		String t = sent.replaceAll(".*&t=(\\d+)&.*", "$1");
		String secret = AdConfig.secretPrefix + AdConfig.secretBody + AdConfig.secretSuffix;
		assertTrue(signed.startsWith(manager.buildBaseQuery() + "&give_point=30&snuid=Example20120328"));
		assertTrue(sent.endsWith("&t=" + t + "&auth=" + AdUtil.digest(AdConfig.givePointsUrl + signed + "&t=" + t
				+ AdUtil.digest(Base64.encodeToString(secret.getBytes(), Base64.NO_WRAP)))));
		// Both the public AdPlatform.points and the manager's own total mirror the server's reply
		// of 30.
		assertEquals(30, AdPlatform.points);
		assertEquals(30, manager.pointsTotal);

		long[] balance = { -1 };
		manager.reportListener = points -> balance[0] = points;
		manager.fetchBalance();
		assertTrue(Wait.until(() -> balance[0] == 30, 5000));

		String[] page = { null };
		manager.requestOffers(offers -> page[0] = offers);
		assertTrue(Wait.until(() -> page[0] != null, 5000));
		assertTrue(page[0], page[0].contains("Offers for Example20120328</h1><p>Points: 30"));

		AdPlatform.init(RuntimeEnvironment.getApplication());
		// init posts its task to the handler, so the main looper has to run before the query
		// reaches the preferences.
		shadowOf(Looper.getMainLooper()).idle();
		String saved = manager.context.getSharedPreferences("ads", 0).getString("query", "");
		assertTrue(saved, saved.startsWith("device_id=Example20120328&imsi=&"));
	}
}
