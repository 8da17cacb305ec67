/*
 * Keeps link navigation inside the same WebView by loading each requested URL there itself.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideWebViewClient :WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        // Returning true tells the WebView the load was handled, so it does not start its own.
        return true
    }
}
