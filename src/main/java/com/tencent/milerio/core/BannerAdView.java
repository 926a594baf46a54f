/*
 * Runs one ad banner as a loop on the main thread. run either shows the next cached ad or sends
 * the next server step (activation, launch, get_ad). send makes the call on a worker thread and
 * posts the parsed answer back to onResponse or onFailure. display draws the ad, saves its
 * AdStatus, reports how the previous ad played and schedules run again. The static fields hold the
 * key, slot, channel, session id and the latest server settings, and every banner in the process
 * shares them; only applySettings updates them from answers.
 */
package com.tencent.milerio.core;

import MileRio.ADClickInfo;
import MileRio.ADInfo;
import MileRio.AppColorsSetting;
import MileRio.AppSettings;
import MileRio.BannerInfo;
import MileRio.ReqAppLaunch;
import MileRio.ReqClickAD;
import MileRio.ReqGetAD;
import MileRio.ReqReportAdPlayInfo;
import MileRio.ResAppLaunch;
import MileRio.ResClickAD;
import MileRio.ResGetAD;
import MileRio.ResReportAdPlayInfo;
import MileRio.SettingVersions;
import MileRio.SysSettings;
import MileRio.cnst.FUNCTION_ACTIVATE_APP;
import MileRio.cnst.FUNCTION_APP_LAUNCH;
import MileRio.cnst.FUNCTION_CLICK;
import MileRio.cnst.FUNCTION_GETAD;
import MileRio.cnst.FUNCTION_REPORT_AD_PLAY_INFO;
import MileRio.cnst.MOBILEWIN_SERVANT;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.milerio.core.a.AdCounter;
import com.tencent.milerio.core.a.AdStatus;
import com.tencent.milerio.core.a.DeviceInfoCollector;
import com.tencent.milerio.core.a.DeviceUtils;
import com.tencent.milerio.core.a.ViewTheme;
import com.tencent.milerio.utils.BitmapUtil;
import com.tencent.milerio.utils.ConvertUtils;
import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;
import com.tencent.mobwin.MobinWINBrowserActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The banner: asks the ad server for ads, shows them in turn, reports views, plays and clicks,
 * and opens a clicked ad. Server calls run on their own thread; their results come back on the
 * main thread.
 */
public class BannerAdView extends ImageView implements View.OnClickListener, Runnable {

	/** Host app manifest meta-data keys. */
	public static final String KEY_APP_KEY = "MILERIO_APP_KEY";
	public static final String KEY_CHANNEL = "MILERIO_CHANNEL";
	public static final String KEY_SLOT = "MILERIO_SLOT";
	public static final String KEY_SERVER = "MILERIO_SERVER";
	public static final String KEY_TEST_MODE = "MILERIO_TEST_MODE";

	/**
	 * Values of ADInfo.adType: display scales the picture to the banner for AD_TYPE_IMAGE and
	 * draws a text banner for any other value.
	 */
	public static final int AD_TYPE_TEXT = 0;
	public static final int AD_TYPE_IMAGE = 1;
	/** ADInfo.adClickEffective: the browser screen, the album; any other value opens the device's browser. */
	public static final int EFFECTIVE_WEB_PAGE = 1;
	public static final int EFFECTIVE_ALBUM = 2;

	/** Seconds between ads when the server leaves it to the SDK. */
	public static final int DEFAULT_REFRESH_SECONDS = 30;
	/**
	 * Number of ads asked for per get_ad; run shows the answer's list one by one before it sends
	 * another request.
	 */
	private static final int AD_AMOUNT = 4;
	private static final int TITLE_TEXT_SIZE = 16;
	private static final String SDK_VERSION = "1.0";
	private static final String LOG_TAG = "BannerAdView";

	/**
	 * Shared by every banner: each new banner's start overwrites the context, key, slot and
	 * channel; launched turns true after a launch answer and stays true for the process; sid is
	 * replaced by any answer that carries a non-empty one and goes out with every request.
	 */
	private static Context appContext;
	private static String appKey;
	private static String channelId;
	private static String slotId;
	private static boolean launched = false;
	private static String sid = "";
	private static SysSettings sysSettings;
	private static AppSettings appSettings;

	private final AdView adView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private DeviceInfoCollector collector;
	private int textColor;
	private int bgColor;
	private int borderColor;
	private int alpha;
	/**
	 * The last get_ad list and the index of the ad the next run shows; once nextAd equals its
	 * size, run sends a new get_ad.
	 */
	private ArrayList ads;
	private int nextAd;
	private ADInfo currentAd;
	/**
	 * Record of the ad on screen, persisted so the next display can report how it played, even in
	 * a later process; requestTime is when the last get_ad was sent.
	 */
	private AdStatus status;
	private long requestTime;

	/**
	 * layoutId becomes the slot; a null key, slot or channel falls back to the manifest meta-data
	 * in start.
	 */
	public BannerAdView(Context context, AdView adView, String appKey, String layoutId, String channelId) {
		super(context);
		this.adView = adView;
		ViewTheme theme = ViewTheme.create();
		start(context, appKey, layoutId, channelId, theme.textColor, theme.bgColor, theme.borderColor, theme.alpha);
	}

	/**
	 * Key, slot and channel all come from the manifest meta-data.
	 */
	public BannerAdView(Context context, AdView adView, int textColor, int bgColor, int borderColor, int alpha) {
		super(context);
		this.adView = adView;
		start(context, null, null, null, textColor, bgColor, borderColor, alpha);
	}

	private void start(Context context, String key, String slot, String channel,
			int textColor, int bgColor, int borderColor, int alpha) {
		// getMetaData reads the static context that DeviceUtils.init sets; before init it yields
		// null, because its exception is caught.
		appContext = context.getApplicationContext();
		appKey = key != null ? key : DeviceUtils.getMetaData(KEY_APP_KEY);
		slotId = slot != null ? slot : DeviceUtils.getMetaData(KEY_SLOT);
		channelId = channel != null ? channel : DeviceUtils.getMetaData(KEY_CHANNEL);
		this.textColor = textColor;
		this.bgColor = bgColor;
		this.borderColor = borderColor;
		this.alpha = alpha;
		this.collector = new DeviceInfoCollector(context);
		this.status = AdStatus.load(context);
		setOnClickListener(this);
		// The first server step is sent straight from the constructor.
		run();
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getChannelId() {
		return channelId;
	}

	/** The slot (layout id) the banner is integrated in. */
	public static String getAppId() {
		return slotId;
	}

	public static String getSdkVersion() {
		return SDK_VERSION;
	}

	public static boolean isTestMode() {
		return "true".equals(DeviceUtils.getMetaData(KEY_TEST_MODE));
	}

	/** The device's Android id, or null before the first banner. */
	public static byte[] getDeviceData() {
		if (appContext == null)
			return null;
		// Read on every call, not cached.
		String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? null : id.getBytes();
	}

	/**
	 * One step of the banner: activation once per install, launch once per process, then the next
	 * ad of the last answer or a new get_ad.
	 */
	public void run() {
		// A cached ad comes first: with four ads, the answer shows index 0 and sets nextAd to 1,
		// the next three runs show 1 to 3, and the run after that sends a new request.
		if (ads != null && nextAd < ads.size()) {
			showAd((ADInfo) ads.get(nextAd++));
			return;
		}
		Context context = getContext();
		// Built on every step; the get_ad request reuses its user, app, location and version
		// parts.
		ReqAppLaunch launch = new ReqAppLaunch(collector.buildUserInfo(context), collector.buildAppInfo(context),
				collector.buildUserLocation(context), getSettingVersions(), sid);
		// The activation flag is persisted by AdCounter, so activation happens once per install;
		// launched is static, so launch happens once per process; each answer calls run again, so
		// a fresh install sends activate, launch and get_ad back to back.
		if (!AdCounter.isActivated(context)) {
			send(FUNCTION_ACTIVATE_APP.activateAppFunction, launch, new ResAppLaunch());
		} else if (!launched) {
			send(FUNCTION_APP_LAUNCH.appLaunchFunction, launch, new ResAppLaunch());
		} else {
			// Set only before get_ad; display measures each shown ad's elapsedMillis from it.
			requestTime = System.currentTimeMillis();
			send(FUNCTION_GETAD.getAdFunction, new ReqGetAD(launch.userInfo, launch.appInfo, 0, AD_AMOUNT,
					AdCounter.getViewRecords(context), AdCounter.getClickRecords(context), launch.loc,
					launch.settingVersions, getBannerInfo(), sid), new ResGetAD());
		}
	}

	private SettingVersions getSettingVersions() {
		// Versions are 0 until the server has sent that kind of settings.
		return new SettingVersions(sysSettings == null ? 0 : sysSettings.latestVersion,
				appSettings == null ? 0 : appSettings.latestVersion);
	}

	private BannerInfo getBannerInfo() {
		// The last field is 1 only while the view is VISIBLE; an unknown slot is sent as an empty
		// string.
		return new BannerInfo(bannerWidth(), bannerHeight(), slotId == null ? "" : slotId,
				(byte) (getVisibility() == VISIBLE ? 1 : 0));
	}

	private int bannerWidth() {
		return ConvertUtils.getScreenWidth(getContext());
	}

	private int bannerHeight() {
		// The two dip sizes are added before converting, so rounding happens once.
		return ConvertUtils.dipToPx(ViewTheme.ITEM_HEIGHT + ViewTheme.PADDING_MEDIUM, getContext());
	}

	/**
	 * Posts the service name, the function name and the request to the server; the answer is read
	 * into response and handed to onResponse on the main thread, or its AdListener error to
	 * onFailure.
	 */
	private void send(final String function, JceStruct request, final JceStruct response) {
		// The server URL is read from meta-data on every call.
		final String server = DeviceUtils.getMetaData(KEY_SERVER);
		JceOutputStream os = new JceOutputStream();
		// One Jce stream carries the service name at tag 0, the function at tag 1 and the request
		// at tag 2.
		os.write(MOBILEWIN_SERVANT.milerioServiceName, 0);
		os.write(function, 1);
		os.write(request, 2);
		// Encoded on the calling thread before the worker starts.
		final byte[] body = os.toByteArray();
		new Thread(() -> {
			int error = 0;
			try {
				// A network or HTTP failure becomes a connection error; a RuntimeException while
				// parsing the answer becomes a server data error.
				response.readFrom(new JceInputStream(fetch(server, body)));
			} catch (IOException e) {
				error = AdListener.ERROR_CONNECTION_FAILED;
			} catch (RuntimeException e) {
				error = AdListener.ERROR_SERVER_DATA_EXCEPTION;
			}
			final int result = error;
			// The result is posted back, so onResponse, onFailure and every change to the static
			// state run on the main thread.
			handler.post(() -> {
				if (result == 0)
					onResponse(function, response);
				else
					onFailure(function, result);
			});
		}).start();
	}

	/**
	 * GET, or POST when a body is given; anything but HTTP 200 is an IOException.
	 */
	static byte[] fetch(String url, byte[] body) throws IOException {
		// Also used for ad pictures and browser art, as plain GETs; connecting and reading are
		// each limited to ten seconds.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			// Any code other than 200, including other 2xx codes, fails.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException(url + ": HTTP " + connection.getResponseCode());
			try (InputStream in = connection.getInputStream()) {
				return in.readAllBytes();
			}
		} finally {
			// Runs on success and on every exception alike.
			connection.disconnect();
		}
	}

	private void onResponse(String function, JceStruct response) {
		Log.debug(LOG_TAG, function + " answered\n" + response);
		if (response instanceof ResAppLaunch) {
			ResAppLaunch res = (ResAppLaunch) response;
			// Activation and launch answers both carry settings; marking activation or setting
			// launched makes the following run move on to the next step.
			applySettings(res.sysSettings, res.appSettings, res.sid);
			if (FUNCTION_ACTIVATE_APP.activateAppFunction.equals(function))
				AdCounter.markActivated(getContext());
			else
				launched = true;
			run();
		} else if (response instanceof ResGetAD) {
			ResGetAD res = (ResGetAD) response;
			applySettings(res.sysSettings, res.appSettings, res.sid);
			// A non-zero code, a null list or an empty list all count as no ads; onFailure then
			// notifies the listener and tries again later.
			if (res.code != 0 || res.ads == null || res.ads.isEmpty()) {
				onFailure(function, AdListener.ERROR_NO_AVAILABLE_ADS);
				return;
			}
			ads = res.ads;
			// 1 because index 0 is shown right now.
			nextAd = 1;
			showAd((ADInfo) ads.get(0));
		} else if (response instanceof ResClickAD) {
			// Click and report answers only update the session id; send is called with just these
			// four response types, so the last branch is the report answer.
			applySettings(null, null, ((ResClickAD) response).sid);
		} else {
			applySettings(null, null, ((ResReportAdPlayInfo) response).sid);
		}
	}

	/**
	 * A failed report or click report only goes to the log; a failed step of the banner goes to
	 * the listener and is tried again after the refresh interval.
	 */
	private void onFailure(String function, int error) {
		Log.error(LOG_TAG, function + " failed: " + error);
		// Failed click and report calls stop here; failed activation, launch, get_ad and picture
		// fetches reach the listener and are retried.
		if (FUNCTION_CLICK.clickFunction.equals(function)
				|| FUNCTION_REPORT_AD_PLAY_INFO.reportAdPlayInfoFunction.equals(function))
			return;
		adView.notifyFailed(error);
		scheduleNext();
	}

	/**
	 * Only settings marked modified replace the stored ones. System settings also set the log
	 * level and persist the browser resource folder that ResourceManager reads. This needs
	 * appContext, so start must have run.
	 */
	private static void applySettings(SysSettings sys, AppSettings app, String newSid) {
		if (sys != null && sys.isModified) {
			sysSettings = sys;
			Log.level = sys.level;
			appContext.getSharedPreferences(ResourceManager.PREFS, Context.MODE_PRIVATE).edit()
					.putString(ResourceManager.KEY_RES_DIR, sys.embedBrowserResDirUrl).commit();
		}
		if (app != null && app.isModified)
			appSettings = app;
		if (newSid != null && newSid.length() > 0)
			sid = newSid;
	}

	private void scheduleNext() {
		int seconds = DEFAULT_REFRESH_SECONDS;
		// The server's interval applies only when it says not to use the SDK default; for example
		// a refreshInterval of 60 posts run after 60000 ms.
		if (appSettings != null && appSettings.appRefreshSetting != null
				&& !appSettings.appRefreshSetting.isUseSDKDefault)
			seconds = appSettings.appRefreshSetting.refreshInterval;
		// Clearing first keeps at most one pending run, even when display and onFailure both
		// schedule.
		handler.removeCallbacks(this);
		handler.postDelayed(this, seconds * 1000L);
	}

	/**
	 * Fetches the ad's picture, if it has one, off the main thread, then shows the ad.
	 */
	private void showAd(final ADInfo ad) {
		// An ad without a picture is shown at once, with a null icon.
		if (ad.adPic == null || ad.adPic.length() == 0) {
			display(ad, null);
			return;
		}
		new Thread(() -> {
			Bitmap picture = null;
			// If the download works but decoding returns null, this error stays; only an
			// IOException replaces it.
			int error = AdListener.ERROR_GIF_DECODE_FAILED;
			try {
				byte[] data = fetch(ad.adPic, null);
				picture = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (IOException e) {
				error = AdListener.ERROR_GET_IMAGE_FAILED;
			}
			final Bitmap result = picture;
			final int failure = error;
			handler.post(() -> {
				if (result != null)
					display(ad, result);
				else
					onFailure(FUNCTION_GETAD.getAdFunction, failure);
			});
		}).start();
	}

	private void display(ADInfo ad, Bitmap picture) {
		if (ad.adType == AD_TYPE_IMAGE)
			setImageBitmap(Bitmap.createScaledBitmap(picture, bannerWidth(), bannerHeight(), true));
		else
			setImageBitmap(drawTextAd(ad, picture));
		long now = System.currentTimeMillis();
		// An adId of 0 means nothing was shown yet. An ad shown twice in a row is not reported,
		// and its start time restarts.
		if (status.adId != 0 && status.adId != ad.adId)
			reportPlay(status, ad.adId, now);
		AdStatus shown = new AdStatus();
		shown.adId = ad.adId;
		shown.startTime = now;
		shown.lastTime = now;
		// Counts from the get_ad send, so a cached ad shown later gets a larger value; the third
		// ad of an answer, shown 60 s after the request, gets about 60000.
		shown.elapsedMillis = (int) (now - requestTime);
		shown.sdkTimestamp = String.valueOf(now);
		shown.currentSid = sid;
		// Keeps the session id of the ad shown before.
		shown.presId = status.currentSid;
		// Saved before the in-memory swap, so a later process loads it in start and can report it.
		AdStatus.save(getContext(), shown);
		status = shown;
		currentAd = ad;
		AdCounter.recordView(getContext(), String.valueOf(ad.adId));
		adView.notifyAdReceived();
		// Keeps the rotation going: the next run shows the next cached ad or asks for more.
		scheduleNext();
	}

	/**
	 * Tells the server how the ad before (from AdStatus, so possibly from an earlier run) played.
	 */
	private void reportPlay(AdStatus before, int currentAdId, long now) {
		Context context = getContext();
		// The play time is whole seconds, truncated: 29800 ms since startTime is sent as 29.
		send(FUNCTION_REPORT_AD_PLAY_INFO.reportAdPlayInfoFunction, new ReqReportAdPlayInfo(
				collector.buildUserInfo(context), collector.buildAppInfo(context), before.adId, currentAdId,
				(int) ((now - before.startTime) / 1000), collector.buildUserLocation(context), before.elapsedMillis,
				before.resultCode, before.sdkTimestamp, getBannerInfo(), sid, before.currentSid),
				new ResReportAdPlayInfo());
	}

	/**
	 * The ad's words (the first as title) beside its rounded icon, on a gradient in the background
	 * colour and alpha with a border; the server's colours replace the view's unless it says to use
	 * the SDK's.
	 */
	private Bitmap drawTextAd(ADInfo ad, Bitmap icon) {
		int titleColor = textColor;
		int wordsColor = textColor;
		int background = bgColor;
		int backAlpha = alpha;
		AppColorsSetting colors = appSettings == null ? null : appSettings.appColorsSetting;
		// An unparsable server colour or opacity keeps the view's own value.
		if (colors != null && !colors.isUseSDKDefault) {
			titleColor = parseColor(colors.titleColor, titleColor);
			wordsColor = parseColor(colors.wordsColor, wordsColor);
			background = parseColor(colors.bannerBgColor, background);
			backAlpha = ConvertUtils.parseInt(colors.bannerBgOpacity, backAlpha);
		}
		Context context = getContext();
		int width = bannerWidth();
		int height = bannerHeight();
		int padding = ConvertUtils.dipToPx(ViewTheme.PADDING_SMALL, context);
		Bitmap bitmap = BitmapUtil.createGradientRect(width, height, background, backAlpha);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(borderColor);
		// The rectangle ends at width - 1 and height - 1, so the stroke stays inside the bitmap.
		canvas.drawRect(0, 0, width - 1, height - 1, paint);
		// Without an icon, the text starts at the medium padding.
		int x = ConvertUtils.dipToPx(ViewTheme.PADDING_MEDIUM, context);
		if (icon != null) {
			// The icon is sized to the height minus the padding above and below; the text starts
			// one padding after it.
			Bitmap rounded = BitmapUtil.addRoundedPadding(icon, height - 2 * padding);
			canvas.drawBitmap(rounded, padding, padding, null);
			x = padding * 2 + rounded.getWidth();
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(ViewTheme.DEFAULT_FONT);
		int y = padding;
		// Baselines step down by each line's size plus padding: with padding 6, a 24 px title and
		// 18 px lines, the baselines are 30 and 54; lines past the height are clipped.
		for (int i = 0; ad.adWords != null && i < ad.adWords.size(); i++) {
			int size = ConvertUtils.dipToPx(i == 0 ? TITLE_TEXT_SIZE : ViewTheme.TEXT_SIZE_SMALL, context);
			paint.setTextSize(size);
			paint.setColor(i == 0 ? titleColor : wordsColor);
			y += size;
			canvas.drawText(String.valueOf(ad.adWords.get(i)), x, y, paint);
			y += padding;
		}
		return bitmap;
	}

	private static int parseColor(String color, int fallback) {
		try {
			// Any exception, including one for null, gives the fallback.
			return Color.parseColor(color);
		} catch (Exception e) {
			return fallback;
		}
	}

	/**
	 * Reports and counts the click, tells the listener, then opens the ad as its
	 * adClickEffective says.
	 */
	public void onClick(View v) {
		ADInfo ad = currentAd;
		// Nothing has been shown yet, so the click is ignored.
		if (ad == null)
			return;
		Context context = getContext();
		// The report is sent asynchronously; if it fails, onFailure only logs it.
		send(FUNCTION_CLICK.clickFunction, new ReqClickAD(collector.buildUserInfo(context),
				collector.buildAppInfo(context), new ADClickInfo(ad.adId, ad.verKey),
				collector.buildUserLocation(context), getBannerInfo(), sid), new ResClickAD());
		// Counted locally, whatever the report's outcome.
		AdCounter.recordClick(context, String.valueOf(ad.adId));
		AdListener listener = adView.getAdListener();
		if (listener != null)
			listener.onAdClick();
		Intent intent = new Intent(context, MobinWINBrowserActivity.class);
		// The context may not be an activity, so the activity is started in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (ad.adClickEffective == EFFECTIVE_WEB_PAGE) {
			// A web page gets one URL string; an album gets a list of URLs under the same key,
			// plus EFFECTIVE_TYPE.
			intent.putExtra("URL", ad.adLink);
		} else if (ad.adClickEffective == EFFECTIVE_ALBUM) {
			intent.putExtra("EFFECTIVE_TYPE", "_ALBUM");
			intent.putStringArrayListExtra("URL", ad.clickEffectiveAdditionalList);
		} else {
			// Any other value opens outside the app and returns before startActivity.
			MobinWINBrowserActivity.openUrlInBrowser(ad.adLink, context);
			return;
		}
		context.startActivity(intent);
	}
}
