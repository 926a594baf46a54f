/*
 * Click handler that passes the activity's url field, set by MainWebViewClient as each page
 * starts, to openUrlInBrowser.
 */
package com.tencent.mobwin;

import android.view.View;

/**
 * Opens the current page in the device's browser.
 */
class JumpOutClickListener implements View.OnClickListener {
	final MobinWINBrowserActivity activity;

	JumpOutClickListener(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobinWINBrowserActivity.openUrlInBrowser(activity.url, activity);
	}
}
