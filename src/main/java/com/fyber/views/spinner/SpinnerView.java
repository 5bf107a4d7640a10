/*
 * Loading indicator: a rounded, translucent dark square 100 dp wide with a 90 dp ArcDrawable
 * centered on it. start spins the arc one full turn per second without end, and stop clears that
 * animation.
 */
package com.fyber.views.spinner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A View class for showing the loading view
 */
public final class SpinnerView extends com.fyber.views.BaseView {

    private View background;
    private ImageView arcImage;

    private Animation rotation;

    /**
     * Create a Loading view
     *
     * @param context An Android context set by the instantiator
     */
    public SpinnerView(Context context) {
        super(context);

        background = new View(context);
        // Pivots at 0.5 of the image's own width and height, so the arc turns about its center.
        rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(1000);
        // The linear interpolator keeps the speed constant, so successive turns join without
        // easing at each 360-degree boundary.
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setFillAfter(true);

        final int backgroundSize = dpToPx(100);
        final int imageSize = dpToPx(90);
        background.setLayoutParams(new FrameLayout.LayoutParams(backgroundSize, backgroundSize));
        GradientDrawable shape = new GradientDrawable();
        // ARGB colour with alpha byte 0xB2 (178), the same alpha the arc paint uses.
        shape.setColor(0xB23E3E3E);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setUseLevel(false);
        // The radius is in raw pixels, unlike the sizes above, which are converted from dp.
        shape.setCornerRadius(8);
        background.setBackgroundDrawable(shape);

        addView(background);

        final RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        arcImage = addCenteredImage(new ArcDrawable());
        // Replaces whatever layout params the image had after addCenteredImage with the 90 dp
        // centered ones built above.
        arcImage.setLayoutParams(lParams);

        setContentDescription("loadingSpinner");

    }

    /**
     * Starts the rotate animation
     */
    public final void start() {
        arcImage.startAnimation(rotation);
    }

    /**
     * Stops the rotate animation
     */
    public final void stop() {
        arcImage.clearAnimation();
    }

}
