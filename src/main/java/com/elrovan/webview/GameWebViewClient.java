/*
 * Navigation callbacks for GameWebView. A load error hides the view and shows the error
 * description as a short toast, and each link either closes the view or loads inside it.
 */
package com.elrovan.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class GameWebViewClient extends WebViewClient {

    final GameWebView owner;

    GameWebViewClient(GameWebView webView) {
        this.owner = webView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        owner.setVisibility(View.GONE);
        Toast.makeText(owner.context, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        final String closeLink = "close://";

        if (url.startsWith(closeLink)) {
            owner.setVisibility(View.GONE);
        } else {
            view.loadUrl(url);
        }

        return true;
    }

}
