/*
 * Each page start stores the new url on the activity, and both start and finish check the history
 * buttons again. BrowserCallback calls updateButtons too, after it has rebuilt the toolbar.
 */
package com.tencent.mobwin;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the activity's url current and back and forward enabled as the history allows.
 */
class MainWebViewClient extends WebViewClient {
	final MobinWINBrowserActivity activity;

	MainWebViewClient(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.url = url;
		updateButtons(activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		updateButtons(activity);
	}

	static void updateButtons(MobinWINBrowserActivity activity) {
		// Does nothing until both the back button and the web view exist, so calls that come
		// before the toolbar is built are harmless.
		if (activity.backButton != null && activity.webView != null) {
			activity.backButton.setEnabled(activity.webView.canGoBack());
			activity.forwardButton.setEnabled(activity.webView.canGoForward());
		}
	}
}
