/*
 * Click handler that steps the activity's shared web view one page forward, and does nothing when
 * there is no later page.
 */
package com.tencent.mobwin;

import android.view.View;

/**
 * Goes one page forward in the browser's history.
 */
class ForwardClickListener implements View.OnClickListener {
	final MobinWINBrowserActivity activity;

	ForwardClickListener(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoForward())
			activity.webView.goForward();
	}
}
