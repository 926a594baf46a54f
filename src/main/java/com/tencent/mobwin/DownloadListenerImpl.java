/*
 * The web view calls this for a link it would download. The url goes to openUrlInBrowser, and the
 * user agent, type and length are ignored.
 */
package com.tencent.mobwin;

import android.webkit.DownloadListener;

/**
 * Hands a download to the device's browser.
 */
class DownloadListenerImpl implements DownloadListener {
	final MobinWINBrowserActivity activity;

	DownloadListenerImpl(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		MobinWINBrowserActivity.openUrlInBrowser(url, activity);
	}
}
