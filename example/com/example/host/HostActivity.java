/*
 * Fills the screen with one banner view and listens to it, routing its receive, failure and click
 * callbacks through log.
 */
package com.example.host;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

/**
 * A host app's screen with a banner: the app key and server come from its manifest's meta-data.
 */
public class HostActivity extends Activity implements AdListener {

	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adView = new AdView(this);
		adView.setAdListener(this);
		setContentView(adView);
	}

	/**
	 * Writes each call to logcat and, with an "AdListener." prefix, to standard output, where a
	 * JVM test run prints it.
	 */
	private void log(String call) {
		Log.i("HostActivity", call);
		System.out.println("AdListener." + call);
	}

	public void onReceiveAd() {
		log("onReceiveAd");
	}

	public void onReceiveFailed(int error) {
		log("onReceiveFailed(" + error + ")");
	}

	public void onAdClick() {
		log("onAdClick");
	}
}
