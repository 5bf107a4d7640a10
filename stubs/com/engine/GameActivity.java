// Stand-in for the native game engine's Java layer: its base activity, which would start the
// native engine in the layout it makes the content view.
package com.engine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class GameActivity extends Activity {

    protected GamePlatform platform;

    protected FrameLayout layout;

    protected void onCreate(final GamePlatform platform, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.platform = platform;
        setRequestedOrientation(platform.getOrientation());
        layout = new FrameLayout(this);
        setContentView(layout);
    }

}
