/*
 * Builds new ARGB_8888 bitmaps for UI pieces: padded icons with rounded corners, translucent
 * filled rectangles with or without a top highlight, a row of page-indicator dots and a segmented
 * bar. Each method creates its own bitmap, draws into it through a Canvas and returns it, so no
 * state is shared between calls. addRoundedPadding scales its source first and then hands it to
 * roundCorners.
 */
package com.tencent.milerio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;

public class BitmapUtil {
    private BitmapUtil() {
    }

    // 将传入的图片缩放到指定大小并圆角，四周留出边距
    public static Bitmap addRoundedPadding(Bitmap source, int size) {
        // The result is size+2 wide and size+3 tall, and the icon goes into (1,1)-(size,size). For
        // example, size 48 gives a 50x51 bitmap with a 47x47 icon. A null source returns this
        // blank, transparent bitmap.
        Bitmap result = Bitmap.createBitmap(size + 2, size + 3, Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        if (source == null)
            return result;
        Canvas scaledCanvas = new Canvas();
        // Scaling to size x size first means the fixed 9 px corner radius applies at the final
        // scale, not at the source's scale.
        Bitmap scaled = Bitmap.createBitmap(size, size, Config.ARGB_8888);
        scaledCanvas.setBitmap(scaled);
        scaledCanvas.drawBitmap(source, new Rect(0, 0,
                source.getWidth(), source.getHeight()), new Rect(0, 0,
                size, size), null);
        Bitmap rounded = roundCorners(scaled, 9.0F);
        canvas.drawBitmap(rounded, new Rect(0, 0,
                rounded.getWidth(), rounded.getHeight()), new Rect(1,
                1, size, size), null);
        // Only the intermediate bitmaps are recycled; the source bitmap is left to the caller.
        rounded.recycle();
        scaled.recycle();
        return result;
    }

    /**
     * Returns a new bitmap of the same size and leaves the input unchanged. Pixels outside the
     * rounded rectangle stay transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        final int color = 0xff424242;
        Paint paint = new Paint();
        Rect areaRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF areaRectF = new RectF(areaRect);
        paint.setAntiAlias(true);
        // 填充透明
        canvas.drawARGB(0, 0, 0, 0);

        // Only this color's full alpha matters: SRC_IN later keeps the bitmap's pixels wherever
        // the rounded shape is opaque.
        paint.setColor(color);
        // draw rect with round corner
        canvas.drawRoundRect(areaRectF, radius, radius, paint);
        // fill rect use src mode
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, areaRect, areaRect, paint);
        return finalBitmap;
    }

    public static Bitmap createGradientRect(int width, int height, int color,
            int alpha) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        // setAlpha replaces the color's own alpha byte. For example, color 0xff0000ff with alpha
        // 128 fills at half opacity.
        paint.setAlpha(alpha);
        canvas.drawRect(new Rect(0, 0, width, height), paint);
        // Reset clears the fill color and alpha so they do not tint the gradient pass.
        paint.reset();

        // white highlight fading out from top to bottom
        int[] shaderColors = { 0x55ffffff, 0x33ffffff, 0x00ffffff };
        // White alpha runs from 0x55 at the top to 0x33 at 30% of the height, then to 0 at the
        // bottom. CLAMP holds the end colors beyond these points.
        float[] shaderColorPos = { 0.0f, 0.3f, 1.0f };
        paint
                .setShader(new LinearGradient(0, 0, 0, height, shaderColors,
                        shaderColorPos, TileMode.CLAMP));
        canvas.drawRect(new Rect(0, 0, width, height), paint);

        return bitmap;
    }

    public static Bitmap createPageDots(int width, int height, int total,
            int current) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < total; i++) {
            // setColor also resets alpha to 0xff on each pass, so alpha has to be set after it.
            paint.setColor(0xffff0000);
            if (i == current) {
                paint.setAlpha(255);
            } else {
                paint.setAlpha(80);
            }
            // Dot centers are fixed at x = 10 + 30*i and y = 20 with radius 5, so total 3 gives x
            // = 10, 40, 70. Width and height only clip the dots. If current is out of range, every
            // dot stays dim.
            canvas.drawCircle(10 + 30 * i, 20.0f, 5.0f, paint);
        }
        return bitmap;
    }

    public static Bitmap createSegmentedBar(int width, int height, int total,
            int current, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(
                ConvertUtils.dipToPx(width, context),
                ConvertUtils.dipToPx(height, context), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        // The dip width is split by integer division before conversion. For example, width 100 and
        // total 3 gives 33 dip segments and leaves a strip on the right. A total of 0 throws
        // ArithmeticException.
        int segWidth = ConvertUtils.dipToPx(width / total, context);
        int segHeight = ConvertUtils.dipToPx(height, context);
        Paint paint = new Paint();
        for (int i = 0; i < total; i++) {
            if (i == current) {
                // Both colors have a zero alpha byte; setAlpha(255) below makes them opaque.
                paint.setColor(0xd8ff);
            } else {
                paint.setColor(0x6e6e6e);
            }
            // The fill sits 1 px inside the border rectangle drawn next.
            Rect fillRect = new Rect(1 + segWidth * i, 1, segWidth - 2 + segWidth
                    * i, segHeight - 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(255);
            canvas.drawRect(fillRect, paint);
            Rect borderRect = new Rect(0 + segWidth * i, 0, segWidth - 1 + segWidth
                    * i, segHeight - 1);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.STROKE);
            // A stroke width of 0 draws a one-pixel hairline.
            paint.setStrokeWidth(0.0F);
            paint.setAlpha(255);
            canvas.drawRect(borderRect, paint);
        }
        return bitmap;

    }

    public static Bitmap createFilledRect(int width, int height, int color,
            int alpha) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(alpha);
        // Same fill as the first pass of createGradientRect, without the highlight.
        canvas.drawRect(new Rect(0, 0, width, height), paint);
        return bitmap;
    }
}
