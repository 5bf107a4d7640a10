/*
 * A WebView that starts hidden, runs JavaScript and routes navigation through GameWebViewClient.
 * showUrl loads a page and makes the view visible. The back key first steps back through page
 * history, then hides the view.
 */
package com.elrovan.webview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

class GameWebView extends WebView {

    final Context context;

    public GameWebView(Context context) {
        super(context);
        this.context = context;
        setupWebView();
    }

    void setupWebView() {
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        setWebViewClient(new GameWebViewClient(this));
        setVisibility(View.GONE);
    }

    public void showUrl(String url) {
        loadUrl(url);
        setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Keys other than back, and any key while the view is hidden, return false so the caller
        // handles them.
        if ((getVisibility() == View.VISIBLE) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (canGoBack()) {
                goBack();
            } else {
                setVisibility(View.GONE);
            }
            result = true;
        }
        return result;
    }

}
