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
public final class b_2 extends com.fyber.views.a_2 {

    private View c;
    private ImageView d;

    private Animation b;

    /**
     * Create a Loading view
     *
     * @param context An Android context set by the instantiator
     */
    public b_2(Context context) {
        super(context);

        c = new View(context);
        // Pivots at the centre (0.5, 0.5 relative to self), so the image spins in place.
        b = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        b.setRepeatCount(Animation.INFINITE);
        // One full turn per second, repeated forever. The linear interpolator keeps the speed
        // constant.
        b.setDuration(1000);
        b.setInterpolator(new LinearInterpolator());
        b.setFillAfter(true);

        final int backgroundSize = a(100);
        final int imageSize = a(90);
        c.setLayoutParams(new FrameLayout.LayoutParams(backgroundSize, backgroundSize));
        GradientDrawable shape = new GradientDrawable();
        // Alpha byte 0xB2 is 178, the same opacity as the spinner arc.
        shape.setColor(0xB23E3E3E);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setUseLevel(false);
        // The radius is given in raw pixels.
        shape.setCornerRadius(8);
        c.setBackgroundDrawable(shape);

        addView(c);

        final RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        d = a(new a_2());
        d.setLayoutParams(lParams);

        setContentDescription("loadingSpinner");

    }

    /**
     * Starts the rotate animation
     */
    public final void a() {
        d.startAnimation(b);
    }

    /**
     * Stops the rotate animation
     */
    public final void b() {
        d.clearAnimation();
    }

}
