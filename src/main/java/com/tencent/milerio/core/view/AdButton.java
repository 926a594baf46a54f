/*
 * Wraps up to three bitmaps in a StateListDrawable on a clickable ImageView; the close variant
 * differs only in its scale type.
 */
package com.tencent.milerio.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

/**
 * An image button: its pressed image while pressed, its disabled image while disabled, else its
 * normal image. A null image leaves that state to the next one.
 */
public class AdButton extends ImageView {

	public AdButton(Context context) {
		super(context);
		// Clickable so the pressed state is reached even without a click listener.
		setClickable(true);
	}

	public void setImages(Bitmap normal, Bitmap pressed, Bitmap disabled) {
		StateListDrawable states = new StateListDrawable();
		// A StateListDrawable uses the first state that matches, in the order added. Disabled is
		// therefore checked before pressed, and the empty set, which matches everything, must come
		// last. A disabled button that is pressed shows the disabled image.
		if (disabled != null)
			states.addState(new int[] { -android.R.attr.state_enabled }, new BitmapDrawable(getResources(), disabled));
		if (pressed != null)
			states.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(getResources(), pressed));
		if (normal != null)
			states.addState(new int[0], new BitmapDrawable(getResources(), normal));
		setImageDrawable(states);
	}

	/**
	 * As setImages, shown whole at its own size.
	 */
	public void setCloseImages(Bitmap normal, Bitmap pressed, Bitmap disabled) {
		setImages(normal, pressed, disabled);
		setScaleType(ScaleType.CENTER_INSIDE);
	}
}
