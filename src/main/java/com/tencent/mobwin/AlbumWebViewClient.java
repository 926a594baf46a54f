/*
 * Shows and hides each album page's own progress view as its page load starts and finishes. The
 * WebView argument is cast to AlbumWebView, so a client of this class set on any other WebView
 * throws ClassCastException on the first page event.
 */
package com.tencent.mobwin;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an album page's progress view from the start of its load to its end.
 */
class AlbumWebViewClient extends WebViewClient {
	final MobinWINBrowserActivity activity;

	AlbumWebViewClient(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		((AlbumWebView) view).getProgressView().setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		((AlbumWebView) view).getProgressView().setVisibility(View.GONE);
	}
}
