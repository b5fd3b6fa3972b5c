/*
 * Collects device, locale, app and screen details once, when the singleton is built, and fixes
 * them into a URL query string. buildBaseQuery then adds the current network type to that string
 * for every request. Request methods store the caller's listener in a field and start a new thread
 * running a task object that is given this manager. The points methods copy totals into
 * AdPlatform's static fields as well as into this object. loadDeviceInfo must run before the query
 * is assembled, because the constructor reads the fields it fills.
 */
package com.ads.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AdManager {
	private static AdManager instance = null;
	Context context = null;
	AdStats stats = null;
	String deviceId = "";
	
	private String deviceName = "";
	private String osType = "";
	private String osVersion = "";
	private String countryCode = "";
	private String language = "";
	private String appVersionName = "";
	private int appVersionCode = 1;
	private String libraryVersion = "";
	private String screenDensity = "";
	private String screenLayoutSize = "";
	private String screenWidth = "";
	private String screenHeight = "";
	/**
	 * Static, so a subscriber id read once is reused by every later call.
	 */
	private static String imsi = "";
	
	String queryString = "";
	Map params = new HashMap();
	/**
	 * Created during field initialisation, so it binds to the looper of the thread that first
	 * calls getInstance.
	 */
	final Handler handler = new Handler();
	long lastTime = 0;
	/**
	 * Stays -1 until updatePoints or updatePointsWithMessage stores a total.
	 */
	long pointsTotal = -1;
	String lastMessage = "";
	String userId = "";
	
	OffersListener listener;
	ReportListener reportListener;
	RequestHandler requestHandler;
	GivePointsListener callback;
	
	final Runnable initTask = new InitTask(this);
	final Runnable reportTask = new ReportTask(this);
	private final Runnable pointsTask = new PointsTask(this);
	private final Runnable errorTask = new ErrorTask(this);
	final Runnable loadTask = new LoadTask(this);
	final Runnable refreshTask = new RefreshTask(this);
	private final Runnable clickTask = new ClickTask(this);
	private final Runnable closeTask = new CloseTask(this);
	
	private AdManager(Context context) {
		this.stats = new AdStats();
		this.context = context;
		loadDeviceInfo();
		queryString += "device_id=" + deviceId + "&";
		queryString += "imsi=" + getSubscriberId(context) + "&";
		queryString += "device_name=" + deviceName + "&";
		queryString += "os_type=" + osType + "&";
		queryString += "os_version=" + osVersion + "&";
		queryString += "country_code=" + countryCode + "&";
		queryString += "language=" + language + "&";
		queryString += "app_id=" + AdConfig.getAppId(context) + "&";
		queryString += "app_package_name=" + context.getPackageName() + "&";
		queryString += AdConfig.extraParamName + "=" + AdConfig.getExtraParamValue(context) + "&";
		queryString += "app_version=" + appVersionName + "&";
		queryString += "appvc=" + appVersionCode + "&";
		queryString += "library_version=" + libraryVersion;
		// Density and layout size are added only when both are known, while width and height are
		// always added, even as empty values such as "screen_width=&screen_height=" when reading
		// the display failed.
		if(screenDensity.length() > 0 && screenLayoutSize.length() > 0) {
			queryString += "&";
			queryString += "screen_density=" + screenDensity + "&";
			queryString += "screen_layout_size=" + screenLayoutSize;
		}

		queryString += "&";
		queryString += "screen_width=" + screenWidth;
		queryString += "&";
		queryString += "screen_height=" + screenHeight;
	}
	
	/**
	 * The first caller's context is kept, and contexts passed in later calls are ignored.
	 */
	static AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager(context);
		}
		return instance;
	}
	
	/**
	 * Returns only the suffix to append. The auth value is a digest of the params plus "&t=" plus
	 * the same timestamp, followed by the digest of the Base64 form of the joined secret parts.
	 * For example, "a=1" at t=1000 hashes "a=1&t=1000" plus that key digest and returns
	 * "&t=1000&auth=<hash>".
	 */
	private String signParams(String prams) {
		long t = System.currentTimeMillis();
		String value = prams;
		value += "&t=" + t;
		String sign = AdConfig.secretPrefix + AdConfig.secretBody + AdConfig.secretSuffix;
		sign = Base64.encodeToString(sign.getBytes(), Base64.NO_WRAP);
		sign = AdUtil.digest(value + AdUtil.digest(sign));
		return "&t=" + t + "&" + "auth=" + sign;
	}
	
	/**
	 * Keeps AdPlatform.points and pointsTotal equal.
	 */
	void updatePoints(long points) {
		AdPlatform.points = points;
		this.pointsTotal = points;
	}
	
	private void updatePointsWithMessage(long points, String message) {
		AdPlatform.points = points;
		AdPlatform.message = message;
		this.lastMessage = message;
		this.pointsTotal = points;
	}
	
	static String getSubscriberId(Context context) {
		// The telephony service is queried only while nothing is cached and READ_PHONE_STATE is
		// granted. A null result is stored as "", so a later call tries again.
		if(null == imsi || "".equals(imsi)) {
			if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (null != tm) {
					imsi = tm.getSubscriberId();
				}
				if(null == imsi) {
					imsi = "";
				}
				return imsi;
			}
			return imsi;
		}
		
		return imsi;
	}
	
	/**
	 * Everything sits inside the package lookup, so if that lookup throws, every field keeps its
	 * initial value, including an empty deviceId.
	 */
	private void loadDeviceInfo() {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			appVersionName = pi.versionName;
			appVersionCode = pi.versionCode;
			osType = "android";
			deviceName = URLEncoder.encode(android.os.Build.MODEL);
			osVersion = URLEncoder.encode(android.os.Build.VERSION.RELEASE);
			countryCode = Locale.getDefault().getCountry();
			language = Locale.getDefault().getLanguage();
			// This appends to a static AdConfig field that signParams later reads, once for each
			// construction.
			AdConfig.secretPrefix += "language";
			libraryVersion = "3.0.0";
			
			boolean deviceIdBad = false;
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					deviceId = tm.getDeviceId();
				}
				if (deviceId == null) {
					deviceIdBad = true;
				} else if (deviceId.length() == 0 || deviceId.equals("000000000000000") || deviceId.equals("0")) {
					deviceIdBad = true;
				}

				// normalize the case for consistency
				if (!deviceIdBad) {
					deviceId = deviceId.toLowerCase();
				}
			} catch (Exception ex) {
				deviceIdBad = true;
			}

			// Fall back to a fixed id if the device ID is bad
			if (deviceIdBad) {
				// Replacing an unusable id with a fixed one means device_id is never sent empty
				// once the package lookup succeeds.
				deviceId = "Example20120328";
			}

			try {
				DisplayMetrics metrics = new DisplayMetrics();
				Configuration config = context.getResources().getConfiguration();
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				display.getMetrics(metrics);
				screenDensity = "" + metrics.densityDpi;
				// The mask keeps only the size bits of screenLayout.
				screenLayoutSize = "" + (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
				screenWidth = "" + metrics.widthPixels;
				screenHeight = "" + metrics.heightPixels;
			} catch (Exception ex) {}
		} catch (PackageManager.NameNotFoundException ex) {
		}
	}
	
	/**
	 * Parses the text between the first '{' and the last '}'. It returns "-1" for null input or
	 * input lacking either brace, and "" when parsing fails or the key is absent. For example,
	 * "cb({\"points\":5})" with the name "points" gives "5".
	 */
	String getJsonValue(String json, String name) {
		String value = "";
		try {
			// 去掉对象外的字符串
			if (null == json || json == "" || json.trim() == "") {
				value = "-1";
			} else if (json.indexOf("{") == -1 || json.indexOf("}") == -1) {
				value = "-1";
			} else {
				String body = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
				JSONObject jsonObj = new JSONObject(body);
				value = jsonObj.getString(name);
			}

		} catch (Exception ex) {}
		return value;
	}
	
	void saveQueryString() {
		// Persists the query with the network type current at the time of the call.
		AdUtil.saveQuery(this.context, buildBaseQuery());
	}
	
	void givePoints(int points, GivePointsListener callback) {
		this.callback = callback;
		String url = buildBaseQuery();
		url += "&give_point=" + points;
		url += "&snuid=" + AdPlatform.getUserId();
		// The signature covers the endpoint prefix, but the string handed to the task carries only
		// the query and the auth suffix.
		String sign = AdConfig.givePointsUrl + url;
		url += signParams(sign);
		new Thread(new GivePointsTask(this, url)).start();
	}
	
	void loadWebView(WebView webView, Context context) {
		loadWebViewForUser(webView, context, this.deviceId);
	}
	
	void loadWebViewForUser(WebView webView, Context context, String userId) {
		String url = buildBaseQuery();
		url += "&publisher_user_id=" + userId;
		url = AdConfig.offersUrl + url;
		// 去掉url中的包含字符
		url = url.replaceAll(" ", "%20");
		new Thread(new LoadWebViewTask(this, webView, url, context)).start();
	}
	
	void requestOffers(OffersListener offersListener) {
		this.listener = offersListener;
		new Thread(new RequestOffersTask(this)).start();
	}
	
	/**
	 * Copies every manifest meta-data entry into JSON. Missing meta-data gives a placeholder
	 * entry, and any exception gives an object holding the exception text instead. The JSON text
	 * goes through AdUtil.encode before it is returned.
	 */
	String getMetaDataJson(Context context) {
		PackageManager pm = context.getPackageManager();
		JSONObject jsonObj = new JSONObject();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (null != appInfo && null != appInfo.metaData) {
				Set<String> set = appInfo.metaData.keySet();
				for (Iterator<String> iter = set.iterator(); iter.hasNext();) {
					String key = iter.next();
					Object value = appInfo.metaData.get(key);
					jsonObj.put(key, value);
				}
			} else {
				jsonObj.put("meta", "meta is null");
			}
		} catch (Exception ex) {
			jsonObj = new JSONObject();
			try {
				jsonObj.put("exception", ex.toString());
			} catch (JSONException e) {}
		}

		return AdUtil.encode(jsonObj.toString());
	}

	/**
	 * Same trimming and "-1" rules as getJsonValue, but the field is read through optString instead of getString.
	 */
	String getJsonString(String json, String name) {
		String value = "";
		try {
			// 去掉对象外的字符串
			if (null == json || json == "" || json.trim() == "") {
				value = "-1";
			} else if (json.indexOf("{") == -1 || json.indexOf("}") == -1) {
				value = "-1";
			} else {
				String body = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
				JSONObject jsonObj = new JSONObject(body);
				// A missing key therefore yields an empty string, where getJsonValue's getString
				// would throw and also fall back to "".
				value = jsonObj.optString(name);
			}

		} catch (Exception ex) {}
		return value;
	}
	
	void fetchPoints() {
		new Thread(new FetchPointsTask(this)).start();
	}
	
	void fetchBalance() {
		new Thread(new FetchBalanceTask(this)).start();
	}
	
	String buildBaseQuery() {
		String url = queryString;
		// Only the network type is read again on each call; everything else was fixed at
		// construction.
		url += "&net=" + NetworkUtil.getNetworkType(this.context);
		return url;
	}
}
