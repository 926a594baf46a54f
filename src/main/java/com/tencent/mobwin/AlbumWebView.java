/*
 * A WebView page inside the activity's album flipper. It turns horizontal swipes into page flips
 * and keeps the activity's currentIndex and indicator bar in step by writing the activity's fields
 * directly.
 */
package com.tencent.mobwin;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.tencent.milerio.core.ResourceManager;
import com.tencent.milerio.core.view.ProgressImageView;
import com.tencent.milerio.utils.BitmapUtil;
import com.tencent.milerio.utils.ConvertUtils;

/**
 * One album page. A horizontal swipe of at least SWIPE_DIP flips the album: leftwards to the next
 * page, rightwards to the one before, wrapping round; the indicator follows.
 */
class AlbumWebView extends WebView {
	static final int SWIPE_DIP = 50;

	final MobinWINBrowserActivity activity;
	private final ProgressImageView progressView;
	private float downX;

	AlbumWebView(Context context, MobinWINBrowserActivity activity) {
		super(context);
		this.activity = activity;
		progressView = new ProgressImageView(context);
		// ResourceManager.attach must have run; an image not downloaded yet comes back null,
		// leaving the spinner blank.
		progressView.setImageBitmap(ResourceManager.getInstance().getBitmap("process_bar.png", 0));
	}

	ProgressImageView getProgressView() {
		return progressView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The down position is kept for measuring the swipe on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downX = event.getX();
		// With fewer than two pages, every touch gets normal WebView handling.
		if (event.getAction() != MotionEvent.ACTION_UP || activity.albumCount < 2)
			return super.onTouchEvent(event);
		float dx = event.getX() - downX;
		// The threshold is in pixels: at density 2, 50 dip is 100 px.
		if (Math.abs(dx) < ConvertUtils.dipToPx(SWIPE_DIP, activity))
			return super.onTouchEvent(event);
		if (dx < 0) {
			activity.flipper.showNext();
			// Wraps round: with three pages, next from index 2 gives 0, and previous from 0 gives
			// (0 + 3 - 1) % 3 = 2; adding the count keeps the remainder from going negative.
			activity.currentIndex = (activity.currentIndex + 1) % activity.albumCount;
		} else {
			activity.flipper.showPrevious();
			activity.currentIndex = (activity.currentIndex + activity.albumCount - 1) % activity.albumCount;
		}
		activity.albumIndicator.setImageBitmap(BitmapUtil.createSegmentedBar(75, 12,
				activity.albumCount, activity.currentIndex, activity));
		// Consumes the up event, so the WebView does not also treat the swipe as a tap.
		return true;
	}
}
