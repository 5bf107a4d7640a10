/*
 * Strokes one arc inside the drawable's bounds, starting at twelve o'clock and sweeping
 * counter-clockwise by the angle held in b. CountdownView lowers that angle as time runs out.
 */
package com.fyber.views.countdowntimer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the countdown ring as an unfilled white arc. Its sweep, in degrees, is set through
 * setSweep(float).
 */
public final class RingDrawable extends Drawable {

    private float b;
    private Paint a;

    public RingDrawable() {
        a = new Paint(Paint.ANTI_ALIAS_FLAG);
        a.setColor(Color.WHITE);
        a.setAntiAlias(true);
        // Math.round(1.5f) yields 2, so the stroke is 2 pixels wide.
        a.setStrokeWidth(Math.round(1.5f));
        a.setStyle(Paint.Style.STROKE);
    }

    public final void setSweep(float progressDegrees) {
        if(b >= 0) {
            b = progressDegrees;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // A start angle of -90 is the top of the bounds, and the negated sweep runs
        // counter-clockwise from there.
        canvas.drawArc(new RectF(getBounds()), -90, -b, false, a);
    }

    /**
     * Alpha and colour filters are ignored, so the paint set in the constructor is always used.
     */
    @Override
    public final void setAlpha(int alpha) { }

    @Override
    public final void setColorFilter(ColorFilter cf) { }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
