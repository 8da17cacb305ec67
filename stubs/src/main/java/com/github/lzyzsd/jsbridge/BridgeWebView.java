// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge is not served here): a WebView with
// JavaScript on; the app's own app.jsbridge code does the bridging through it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
