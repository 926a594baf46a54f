/*
 * Click handler that finishes the activity, whichever view it is set on.
 */
package com.tencent.mobwin;

import android.view.View;

/**
 * Ends the browser screen or the album.
 */
class CloseClickListener implements View.OnClickListener {
	final MobinWINBrowserActivity activity;

	CloseClickListener(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
