/*
 * Owns one GameWebView for an activity: attachTo creates it and adds it full-size to a parent
 * layout, after which showUrl and handleKeyDown delegate to it. Calling either before attachTo
 * finds webView still null.
 */
package com.elrovan.webview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebViewController {

    private final Context context;
    private GameWebView webView;

    public WebViewController(Context context) {
        this.context = context;
    }

    public void attachTo(ViewGroup parent) {
        webView = new GameWebView(context);
        FrameLayout.LayoutParams framLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        parent.addView(webView, framLayoutParams);
    }

    public void showUrl(String url) {
        webView.showUrl(url);
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return webView.onKeyDown(keyCode, event);
    }

}
