/*
 * Fixed arc for the loading spinner: a 2-pixel white stroke at alpha 178 of 255 (about 70%) over
 * 320 degrees of its bounds. This leaves a 40-degree gap in the ring, which SpinnerView rotates.
 */
package com.fyber.views.spinner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ArcDrawable extends Drawable {

    private Paint a;

    public ArcDrawable() {
        a = new Paint();
        a.setColor(Color.WHITE);
        a.setAntiAlias(true);
        a.setAlpha(178);
        a.setStrokeWidth(Math.round(1.5f));
        a.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(Canvas canvas) {
        final int degrees = 320;
        // Starts at the top of the bounds and runs counter-clockwise for 320 degrees.
        canvas.drawArc(new RectF(getBounds()), -90, -degrees, false, a);
    }

    @Override
    public final void setAlpha(int alpha) { }

    @Override
    public final void setColorFilter(ColorFilter cf) { }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
