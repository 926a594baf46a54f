/*
 * Ties a page's load progress to its spinner; it works only with AlbumWebView, whose progress view
 * it reaches through a cast.
 */
package com.tencent.mobwin;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows an album page's progress view below 100 percent and hides it at 100.
 */
class AlbumChromeClient extends WebChromeClient {
	final MobinWINBrowserActivity activity;

	AlbumChromeClient(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		((AlbumWebView) view).getProgressView().setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
	}
}
