/*
 * Click handler that asks the activity's web view to load its current page again.
 */
package com.tencent.mobwin;

import android.view.View;

/**
 * Loads the current page again.
 */
class RefreshClickListener implements View.OnClickListener {
	final MobinWINBrowserActivity activity;

	RefreshClickListener(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}
}
