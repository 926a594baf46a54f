/*
 * Click handler that steps the activity's shared web view one page back, and does nothing when
 * there is no earlier page.
 */
package com.tencent.mobwin;

import android.view.View;

/**
 * Goes one page back in the browser's history.
 */
class BackClickListener implements View.OnClickListener {
	final MobinWINBrowserActivity activity;

	BackClickListener(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack())
			activity.webView.goBack();
	}
}
