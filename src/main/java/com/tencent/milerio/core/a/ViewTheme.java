/*
 * Colour and sizing values for ad views. Each instance colour starts equal to its static default,
 * given in ARGB with a fully opaque alpha of 0xFF.
 */
package com.tencent.milerio.core.a;

import android.graphics.Typeface;

public class ViewTheme {
	  public int textColor = 0xFF000000;
	  public static int defaultTextColor = 0xFF000000;
	  public int bgColor = 0xFFFFFFFF;
	  public static int defaultBgColor = 0xFFFFFFFF;
	  public int borderColor = 0xFFD46900;
	  public static int defaultBorderColor = 0xFFD46900;
	  /**
	   * 0xFF is 255, fully opaque.
	   */
	  public int alpha = 0xFF;
	  public static int defaultAlpha = 0xFF;

	  public static ViewTheme create() {
	    return new ViewTheme();
	  }

	  /**
	   * An alpha byte of 0x80 makes the shadow about half transparent.
	   */
	  public static final int SHADOW_COLOR = 0x80AAAAAA;
	  public static final int ICON_SIZE = 80;
	  public static final int ITEM_HEIGHT = 32;
	  public static final int LINE_HEIGHT = 36;
	  public static final int BUTTON_HEIGHT = 26;
	  public static final int BORDER_WIDTH = 24;
	  public static final int PADDING_SMALL = 4;
	  public static final int PADDING_MEDIUM = 12;
	  public static final int MARGIN_MEDIUM = 12;
	  public static final int PADDING_LARGE = 18;
	  public static final int TEXT_SIZE_SMALL = 9;
	  public static final int TEXT_SIZE_TINY = 9;
	  public static final float LINE_SPACING = 9.5F;
	  /**
	   * Created once, when the class loads.
	   */
	  public static final Typeface DEFAULT_FONT = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
}
