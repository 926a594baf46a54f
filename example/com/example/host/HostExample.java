/*
 * Serves ads from the stubs file on port 8765, builds HostActivity through setup, then steps the
 * paused main looper so its timers fire.
 */
package com.example.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

/**
 * Runs HostActivity under Robolectric against the ad server stand-in for three refresh intervals,
 * so that the listener calls print as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		AdServer server = AdServer.start(8765, Paths.get("stubs/ads.txt"));
		try {
			Robolectric.buildActivity(HostActivity.class).setup();
			// Sixty steps of 250 ms move looper time 15 s in about 6 s of real time; the sleep
			// lets other threads post work before idleFor runs it.
			for (int step = 0; step < 60; step++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			}
		} finally {
			server.stop();
		}
	}
}
