/*
 * Shows the browser activity's centered progress image while a page loads and hides it at 100;
 * visibility changes only when it differs. Needs progressBar, which initToolbar creates.
 */
package com.tencent.mobwin;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {	
	final MobinWINBrowserActivity activity;

	ProgressChromeClient(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			if (activity.progressBar.getVisibility() != View.GONE) {
				activity.progressBar.setVisibility(View.GONE);
			}
		} else if (activity.progressBar.getVisibility() != View.VISIBLE) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

}
