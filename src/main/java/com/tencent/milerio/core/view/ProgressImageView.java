/*
 * Spins endlessly about its centre, once per second at a steady rate, after being set visible, and
 * stops when set otherwise.
 */
package com.tencent.milerio.core.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * An image that turns while it is visible.
 */
public class ProgressImageView extends ImageView {

	public ProgressImageView(Context context) {
		super(context);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility != VISIBLE) {
			clearAnimation();
		} else if (getAnimation() == null) {
			RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			turn.setDuration(1000);
			turn.setRepeatCount(Animation.INFINITE);
			turn.setInterpolator(new LinearInterpolator());
			startAnimation(turn);
		}
	}
}
