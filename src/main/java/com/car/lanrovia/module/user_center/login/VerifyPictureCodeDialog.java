/*
 * Shows a full-screen dialog whose WebView loads a bundled HTML page and hears back from it
 * through a JavaScript bridge. convertView finds the views and calls initWebView, which sets up
 * the WebView, registers JsBridge as jsBridge and loads the page. The page's JSON string reaches
 * getData, is parsed into a VerifyCodeEntity and, when it has a ticket, goes to the listener set
 * through setOnGetCodeSucceedListener.
 */
package com.car.lanrovia.module.user_center.login;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.car.lanrovia.R;
import cn.selranix.youshengpad2.module.dialog.BaseDialog;
import com.car.lanrovia.dialog.ViewFinder;
import com.car.lanrovia.module.user_center.login.entity.VerifyCodeEntity;

public class VerifyPictureCodeDialog extends BaseDialog {
    private OnGetCodeSucceedListener getCodeListener;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_picture_code;
    }
    private WebView webView;
    private CardView webViewLayout;

    private WebSettings webSettings;

    @Override
    public void convertView(ViewFinder finder, BaseDialog dialog) {
        setOutCancel(true);
        webViewLayout = (CardView) finder.findView(R.id.cardView);
        webView = (WebView) finder.findView(R.id.webview);
        // Every key event is consumed by returning true; back also dismisses the dialog.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return true;
            }
        });

        initWebView();
    }

    private void initWebView() {
        //设置自适应屏幕，两者合用
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缓存
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        // Loads each navigated URL in this same WebView and returns true, so links stay inside the
        // dialog instead of opening elsewhere.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return  true;
            }
        });
        //设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // Registered before loadUrl so the page's scripts can find jsBridge; only methods
        // annotated JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.loadUrl("file:///android_asset/yzm_and.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除WebView
        webViewLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 全屏显示对话框
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // -1 is MATCH_PARENT, so the window spans the full width and is as tall as the display
        // height in pixels.
        getDialog().getWindow().setLayout(-1, metrics.heightPixels);
    }

    class JsBridge {
        @JavascriptInterface
        public void getData(String code) {
            VerifyCodeEntity info = JSON.parseObject(code, VerifyCodeEntity.class);
            // An empty or null ticket closes the dialog without calling the listener.
            if (TextUtils.isEmpty(info.getTicket())) {
                VerifyPictureCodeDialog.this.dismiss();
            } else {
                if (getCodeListener != null) {
                    VerifyPictureCodeDialog.this.dismiss();
					getCodeListener.onSucceed(info);
				}
            }
        }
    }

    public interface OnGetCodeSucceedListener {
        void onSucceed(VerifyCodeEntity info);
    }

    public VerifyPictureCodeDialog setOnGetCodeSucceedListener(OnGetCodeSucceedListener listener) {
        getCodeListener = listener;
        return this;
    }
}
