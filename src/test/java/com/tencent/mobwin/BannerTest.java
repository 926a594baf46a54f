/*
 * Runs AdView end to end against a local AdServer. Each test resets BannerAdView's static
 * per-process state, attaches an AdView to a Robolectric activity with a listener that logs events
 * as strings, and moves the main looper's clock forward to fire refreshes. The tests cover ad
 * display and view counting, error codes for no server, junk replies, no ads and bad images,
 * rotation with play reports and counts carried in requests, one-time activation and per-process
 * launch, and what each kind of click opens.
 */
package com.tencent.mobwin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import MileRio.ReqClickAD;
import MileRio.ReqGetAD;
import MileRio.ReqReportAdPlayInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;

import com.sun.net.httpserver.HttpServer;
import com.tencent.milerio.core.BannerAdView;
import com.tencent.milerio.core.a.AdCounter;
import com.tencent.milerio.core.a.AdStatus;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	/**
	 * The failure test binds a second, plain HTTP server to this same port, so the AdView reaches
	 * it without any other setup.
	 */
	static final int PORT = 8765;

	AdServer server;
	Activity activity;
	/**
	 * Events in order, as "ad <id>", "failed <code>" or "click". next() returns the first one
	 * added after it is called.
	 */
	final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		// A new process: the launch and the settings it brought are forgotten.
		ReflectionHelpers.setStaticField(BannerAdView.class, "launched", false);
		ReflectionHelpers.setStaticField(BannerAdView.class, "sid", "");
		ReflectionHelpers.setStaticField(BannerAdView.class, "sysSettings", null);
		ReflectionHelpers.setStaticField(BannerAdView.class, "appSettings", null);
		// setup() takes the activity through create, start and resume, so it can host an AdView at
		// once.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// A test that never starts a server leaves this null.
		if (server != null)
			server.stop();
	}

	/**
	 * Tries up to 500 times, 10 ms apart (about 5 s). Each try runs the main-looper tasks already
	 * due, so posted callbacks can land. The final assert fails the test on a timeout.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	void startServer(String... ads) throws Exception {
		// With no lines given, the shared stubs/ads.txt is served. Given lines go to a temp file,
		// one ad per line in the same '|'-separated form.
		Path file = Paths.get("stubs/ads.txt");
		if (ads.length > 0) {
			file = Files.createTempFile("ads", ".txt");
			Files.write(file, List.of(ads));
		}
		server = AdServer.start(PORT, file);
	}

	AdView listen(AdView adView) {
		adView.setAdListener(new AdListener() {
			public void onReceiveAd() {
				// The id comes from the AdStatus the SDK stored, so the log shows what was saved
				// as current when the listener was called.
				events.add("ad " + shownAd(adView));
			}

			public void onReceiveFailed(int error) {
				events.add("failed " + error);
			}

			public void onAdClick() {
				events.add("click");
			}
		});
		activity.setContentView(adView);
		return adView;
	}

	static int shownAd(AdView adView) {
		return AdStatus.load(adView.getContext()).adId;
	}

	/** The next event, after the refresh interval has passed if seconds is not 0. */
	String next(int seconds) throws Exception {
		// The count is taken before the clock moves, so only events raised from now on are
		// returned. idleFor runs the timers due within the given seconds.
		int count = events.size();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		waitFor(() -> events.size() > count);
		return events.get(count);
	}

	List<Object> requests(Class<?> type) {
		List<Object> found = new ArrayList<>();
		// The server adds requests from its own threads, so the list is copied under its lock.
		synchronized (server.requests) {
			for (Object request : server.requests)
				if (type.isInstance(request))
					found.add(request);
		}
		return found;
	}

	@Test
	public void showsAnAdFromTheServer() throws Exception {
		startServer();
		AdView adView = listen(new AdView(activity));
		assertEquals("ad 101", next(0));
		// A fresh install makes three calls, in this order: activation, launch, then the ad
		// request.
		assertEquals(List.of("activateApp", "appLaunch", "get_ad"), server.calls);
		assertNotNull(((BannerAdView) adView.getChildAt(0)).getDrawable());
		// Showing the ad counts as one view of ad 101.
		assertEquals(1, AdCounter.getViewCount(activity, "101"));
		assertEquals("1.0", AdView.getSDKVersion());
	}

	@Test
	public void everyConstructorShowsAnAd() throws Exception {
		startServer();
		AttributeSet attrs = Robolectric.buildAttributeSet().build();
		// Covers the colour-and-interval constructor, both XML constructors and the one taking
		// key, slot and channel, each expected to report one ad.
		List<AdView> views = List.of(new AdView(activity, 0xFF000000, 0xFFFFFFFF, 0xFF888888, 300),
				new AdView(activity, attrs), new AdView(activity, attrs, 0),
				new AdView(activity, "given-key", "slot-7", "channel-9"));
		for (AdView view : views)
			listen(view);
		waitFor(() -> events.size() == 4);
		for (String event : events)
			assertTrue(event, event.startsWith("ad "));
		// The key, channel and slot given to the fourth view must reach appInfo.app_key,
		// appInfo.release_channel and bannerInfo.positionName of some request.
		assertTrue(requests(ReqGetAD.class).stream().anyMatch(o -> "given-key".equals(((ReqGetAD) o).appInfo.app_key)
				&& "channel-9".equals(((ReqGetAD) o).appInfo.release_channel)
				&& "slot-7".equals(((ReqGetAD) o).bannerInfo.positionName)));
	}

	@Test
	public void failuresReachTheListenerWithTheirCodes() throws Exception {
		// No server is running yet, so the first request fails to connect.
		listen(new AdView(activity));
		assertEquals("failed " + AdListener.ERROR_CONNECTION_FAILED, next(0));
		// Without the server's settings, the retry waits the SDK's default interval.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BannerAdView.DEFAULT_REFRESH_SECONDS - 1));
		// One second short of the interval, plus a real 300 ms pause, still leaves one event: the
		// retry is not yet due.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, events.size());

		// Answers every path with the 4 bytes "junk", which cannot be read as a reply. next(1)
		// supplies the missing second, so the clock reaches the full default interval and the
		// retry fires.
		HttpServer junk = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		junk.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write("junk".getBytes());
			exchange.close();
		});
		junk.start();
		try {
			assertEquals("failed " + AdListener.ERROR_SERVER_DATA_EXCEPTION, next(1));
		} finally {
			// Stopped with no delay so the port is free for startServer below.
			junk.stop(0);
		}

		// A file with only a comment line gives no ads. The install is still marked activated
		// after this round.
		startServer("# no ads");
		assertEquals("failed " + AdListener.ERROR_NO_AVAILABLE_ADS, next(BannerAdView.DEFAULT_REFRESH_SECONDS));
		assertTrue(AdCounter.isActivated(activity));
		server.stop();

		// Ad 5 names an image file that does not exist and ad 6 a page that is not an image, so
		// fetching and decoding fail in turn, one per refresh at the server's interval.
		startServer("5|1||ads/missing.png|||3|", "6|1||ads/page.html|||3|");
		assertEquals("failed " + AdListener.ERROR_GET_IMAGE_FAILED, next(AdServer.REFRESH_SECONDS));
		assertEquals("failed " + AdListener.ERROR_GIF_DECODE_FAILED, next(AdServer.REFRESH_SECONDS));
	}

	@Test
	public void rotationReportsTheAdBeforeAndRequestsCarryCounts() throws Exception {
		// Ad 77 with one view and one click is stored as if left from an earlier run, so the first
		// report and the first request carry it.
		AdStatus earlier = new AdStatus();
		earlier.adId = 77;
		earlier.currentSid = "sid-earlier";
		AdStatus.save(activity, earlier);
		AdCounter.recordView(activity, "77");
		AdCounter.recordClick(activity, "77");
		startServer();
		listen(new AdView(activity));
		assertEquals("ad 101", next(0));
		// 100 ms before the interval ends nothing new has arrived. The next second crosses the
		// boundary and shows 102.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdServer.REFRESH_SECONDS * 1000 - 100));
		assertEquals(1, events.size());
		assertEquals("ad 102", next(1));
		// Ads rotate from 101 to 104 and then wrap back to 101.
		assertEquals("ad 103", next(AdServer.REFRESH_SECONDS));
		assertEquals("ad 104", next(AdServer.REFRESH_SECONDS));
		assertEquals("ad 101", next(AdServer.REFRESH_SECONDS));

		// Each shown ad sends one play report pairing the previous ad with the current one. The
		// first pairs the stored 77 with 101 and carries the stored sid.
		waitFor(() -> requests(ReqReportAdPlayInfo.class).size() == 5);
		List<String> reports = new ArrayList<>();
		for (Object o : requests(ReqReportAdPlayInfo.class))
			reports.add(((ReqReportAdPlayInfo) o).preAdId + ">" + ((ReqReportAdPlayInfo) o).curAdId);
		assertEquals(List.of("77>101", "101>102", "102>103", "103>104", "104>101"), reports);
		assertEquals("sid-earlier", ((ReqReportAdPlayInfo) requests(ReqReportAdPlayInfo.class).get(0)).preSid);

		List<Object> gets = requests(ReqGetAD.class);
		ReqGetAD first = (ReqGetAD) gets.get(0);
		assertEquals(77, ((MileRio.ADViewAccInfo) first.viewCountList.get(0)).ad_id);
		assertEquals(1, ((MileRio.ADClickAccInfo) first.clickCountList.get(0)).click_count);
		// The first request already carries sid-2 and app settings version 1, not the stored
		// sid-earlier.
		assertEquals("sid-2", first.sid);
		assertEquals(1, first.settingVersions.appSettingsVersion);
		ReqGetAD second = (ReqGetAD) gets.get(1);
		assertEquals(5, second.viewCountList.size());
	}

	@Test
	public void activationOncePerInstallLaunchOncePerProcess() throws Exception {
		startServer();
		listen(new AdView(activity));
		assertEquals("ad 101", next(0));
		listen(new AdView(activity));
		assertEquals("ad 101", next(0));
		// Clearing launched mimics a new process on the same install: launch runs again, but
		// activation does not.
		ReflectionHelpers.setStaticField(BannerAdView.class, "launched", false);
		listen(new AdView(activity));
		assertEquals("ad 101", next(0));
		assertEquals(List.of("activateApp", "appLaunch", "get_ad", "get_ad", "appLaunch", "get_ad"), server.calls);
		assertTrue(AdCounter.isActivated(activity));
	}

	@Test
	public void clickReportsCountsAndOpensEachAdByItsType() throws Exception {
		startServer();
		AdView adView = listen(new AdView(activity));
		List<Intent> opened = new ArrayList<>();
		// Clicks each of the four rotated ads once and keeps the intent that each click started.
		for (int i = 0; i < 4; i++) {
			next(i == 0 ? 0 : AdServer.REFRESH_SECONDS);
			adView.getChildAt(0).performClick();
			opened.add(shadowOf(activity.getApplication()).getNextStartedActivity());
		}
		assertEquals("[ad 101, click, ad 102, click, ad 103, click, ad 104, click]", events.toString());
		assertEquals(1, AdCounter.getClickCount(activity, "104"));
		// Click reports reach the server after the click has been handled, so the test waits for
		// all four.
		waitFor(() -> requests(ReqClickAD.class).size() == 4);
		assertEquals("k102", ((ReqClickAD) requests(ReqClickAD.class).get(1)).clickInfo.verKey);

		String base = server.base;
		// Ad 101 opens in the SDK's own browser with a URL extra. Ad 102 opens through a system
		// chooser around a VIEW intent. Ad 104 opens as an album of three pages.
		assertEquals(base + "ads/page.html", opened.get(0).getStringExtra("URL"));
		assertEquals(MobinWINBrowserActivity.class.getName(), opened.get(0).getComponent().getClassName());
		assertEquals(Intent.ACTION_CHOOSER, opened.get(1).getAction());
		assertEquals(base + "ads/page.html",
				((Intent) opened.get(1).getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
		assertEquals("_ALBUM", opened.get(3).getStringExtra("EFFECTIVE_TYPE"));
		assertEquals(List.of(base + "ads/album1.html", base + "ads/album2.html", base + "ads/album3.html"),
				opened.get(3).getStringArrayListExtra("URL"));

		// The browser screen that the click opened shows its art, fetched from the server's folder.
		MobinWINBrowserActivity browser = Robolectric.buildActivity(MobinWINBrowserActivity.class, opened.get(0))
				.setup().get();
		// The back button's drawable has no current image until the art is fetched, so the test
		// waits for it.
		waitFor(() -> browser.backButton.getDrawable().getCurrent() != null);
		assertEquals(base + "ads/page.html", shadowOf(browser.webView).getLastLoadedUrl());
	}
}
