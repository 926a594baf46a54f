package com.tencent.mobwin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.milerio.core.BannerAdView;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	AdServer server;
	final List<String> events = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = AdServer.start(8765, Paths.get("stubs/ads.txt"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void showsAnAdFromTheServer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		org.robolectric.shadows.ShadowLog.stream = System.out;
		AdView adView = new AdView(activity);
		System.out.println("META " + com.tencent.milerio.core.a.DeviceUtils.getMetaData("MILERIO_SERVER") + " pkg " + activity.getPackageName());
		adView.setAdListener(new AdListener() {
			public void onReceiveAd() { events.add("ad"); }
			public void onReceiveFailed(int error) { events.add("failed " + error); }
			public void onAdClick() { events.add("click"); }
		});
		activity.setContentView(adView);
		waitFor(() -> !events.isEmpty());
		assertEquals("[ad]", events.toString());
		BannerAdView banner = (BannerAdView) adView.getChildAt(0);
		assertNotNull(banner.getDrawable());
		System.out.println(server.calls);
		android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) banner.getDrawable()).getBitmap();
		try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/banner.png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
		System.out.println("MODE " + org.robolectric.annotation.GraphicsMode.Mode.class + " " + b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(5, 20)));
		byte[] junk = "not a picture".getBytes();
		System.out.println("DECODE " + android.graphics.BitmapFactory.decodeByteArray(junk, 0, junk.length));
	}
}
