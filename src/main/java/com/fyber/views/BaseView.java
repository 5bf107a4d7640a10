package com.fyber.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Base of the ad SDK's views: a RelativeLayout that sizes in density-independent pixels and
 * centres a drawable.
 */
public class BaseView extends RelativeLayout {

    /**
     * Only the context constructor exists, so these views are built in code and cannot be inflated
     * from an XML layout.
     */
    public BaseView(Context context) {
        super(context);
    }

    /**
     * Density-independent pixels to pixels for this display.
     */
    protected final int dpToPx(int dp) {
        // Rounds to the nearest pixel. For example, 30 dp at density 2.0 gives 60 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Adds an ImageView showing the drawable, centred, and returns it.
     */
    protected final ImageView addCenteredImage(Drawable drawable) {
        final ImageView image = new ImageView(getContext());
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        image.setLayoutParams(params);
        image.setImageDrawable(drawable);
        // The image is appended, so it draws above children added earlier and below ones added
        // later.
        addView(image);
        return image;
    }

}
