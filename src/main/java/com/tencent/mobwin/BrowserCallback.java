/*
 * Rebuilds the activity's frame once late resources arrive. The web view or flipper is detached
 * from its parent, then the activity builds the album or the toolbar layout around that same view
 * again. In the toolbar case the back and forward states are then checked again.
 */
package com.tencent.mobwin;

import android.view.View;
import android.view.ViewGroup;

/**
 * Brings art that ResourceManager fetched after the screen was built onto it, by building the
 * toolbar or the album's frame again around the same web view or flipper.
 */
public class BrowserCallback {
	final MobinWINBrowserActivity activity;

	BrowserCallback(MobinWINBrowserActivity activity) {
		this.activity = activity;
	}

	public void onResourcesArrived() {
		if (activity.isFinishing())
			return;
		if (activity.flipper != null) {
			detach(activity.flipper);
			activity.showAlbum();
		} else if (activity.webView != null) {
			detach(activity.webView);
			activity.initToolbar();
			MainWebViewClient.updateButtons(activity);
		}
	}

	/**
	 * The view must leave its old parent first, because Android throws when a view that still has
	 * a parent is added again.
	 */
	private static void detach(View view) {
		((ViewGroup) view.getParent()).removeView(view);
	}
}
