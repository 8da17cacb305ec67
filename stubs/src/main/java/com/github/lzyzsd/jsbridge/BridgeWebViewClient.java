// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge is not served here): the WebViewClient
// of a BridgeWebView; pages load in the view itself.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
