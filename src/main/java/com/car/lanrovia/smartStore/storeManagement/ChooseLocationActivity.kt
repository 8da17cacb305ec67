/*
 * Shows a web map page centred on a starting coordinate and hands back whatever location string
 * that page reports. initView sets up the WebView and its two clients, picks the coordinate from
 * the passed current selection or else from the store info, adds it to the map URL, and loads the
 * page. When the page calls the JavaScript bridge, the activity sets its result and closes.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import app.api.ApiConfig
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityChooseLocationBinding
import com.car.lanrovia.smartStore.beans.LocationBean
import com.car.lanrovia.smartStore.beans.StoreInfoBean

class ChooseLocationActivity: NewBaseActivity() {
    private val binding by lazy { ActivityChooseLocationBinding.inflate(layoutInflater) }
    /**
     * Both extras are read as plain Serializable on first use and are cast to their bean types
     * only in initView.
     */
    private val storeInfo by lazy { intent.getSerializableExtra("storeInfo") }
    private val curSelectLocation by lazy { intent.getSerializableExtra("curSelectLocation") }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initListener() {

    }

    override fun initView() {
        binding.title.setTitle("门店地址")
        binding.title.setLeftImageListener { onBackPressed() }

        val webSettings = binding.locationWebView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.locationWebView.webViewClient = UrlOverrideWebViewClient()
        binding.locationWebView.webChromeClient = GeolocationGrantChromeClient()
        webSettings.javaScriptEnabled = true

        // The page reaches getStoreAddress through the global name jsBridge, so the name must
        // match what the page's script calls.
        binding.locationWebView.addJavascriptInterface(StoreAddressBridge(), "jsBridge")

        val mapPage = if (storeInfo != null) storeInfo as StoreInfoBean else null
        val location = if (curSelectLocation != null) curSelectLocation as LocationBean else null
        // A passed current selection wins over the store's saved address, even when the store has
        // coordinates; with neither present, both values stay null and the bare URL is loaded.
        val lat = if (location == null) mapPage?.addressLatitude else location.lat
        val lng = if (location == null) mapPage?.addressLongitude else location.lng
        var mapPageUrl = ApiConfig.SaasUrls.mapPage
        // With lat 31.2 and lng 121.5 the URL becomes the base URL followed by
        // ?lat=31.2&lng=121.5.
        lat?.let { "?lat=${lat}" }?.let { mapPageUrl = "$mapPageUrl${it}" }
        lng?.let { "&lng=${lng}" }?.let { mapPageUrl = "$mapPageUrl${it}" }

        binding.locationWebView.loadUrl(mapPageUrl)
    }

    override fun initData() {

    }

    inner class StoreAddressBridge {
        @JavascriptInterface
        fun getStoreAddress(locationData: String?) {
            // The string is passed through unparsed, and may be null, under the key locationData
            // for the calling screen to decode.
            val intent: Intent = Intent().apply {
                putExtra("locationData", locationData)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
