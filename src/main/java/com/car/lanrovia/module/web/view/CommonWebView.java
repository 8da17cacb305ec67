/*
 * Wraps a WebView in a frame with a top progress bar and a replaceable status view, and wires its
 * chrome client, page client, file chooser handler, JS bridge manager, two bridge handlers and a
 * long-press image handler during construction. Page events such as titles, close requests,
 * fullscreen rotation, image saving, QR scanning, the right button and login state go to a single
 * WebEventListener set by the host, and each forward is skipped while that listener is null. The
 * host is expected to call setUrl before refreshPage, pass chooser and camera results back through
 * onResultForOpenFileChooser, route back presses through tryGoBack, and forward onPause, onResume
 * and onDestroy.
 */
package com.car.lanrovia.module.web.view;

import app.callback.RequestHandler;
import app.callback.ResponseCallback;
import app.api.RequestSigner;
import app.jsbridge.BaseWebViewJsManager;
import app.login.model.LoginModel;
import logger.Logger2;
import ui.status.ReplaceableStatusView;
import ui.status.StatusViewConfigurer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.ExBaseWebView;
import com.car.lanrovia.base.view.ExWebView;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.module.web.entity.ApiParams;
import com.lanrovia.interfaces.info.LoginInfo;
import com.talmedex.base.util.JsonUtil;

import java.io.File;
import java.io.IOException;

public class CommonWebView extends FrameLayout implements BaseWebViewJsManager.WebViewActionListener {
    protected LinearLayout container;
    protected ProgressBar progressBar;

    /**
     * Receives the bitmap decoded from a long-pressed inline base64 image; its return value
     * becomes the long-click result.
     */
    public interface LongPressSaveImageListener {
        boolean onLongPressSaveImage(Bitmap bitmap);
    }

    /**
     * Host-side receiver for what the page or the web clients ask of the screen; CommonWebView
     * calls it only while it is set.
     */
    public interface WebEventListener {

        void onClose(String url);

        void onRequestScreenRotate(int orientation);

        void onSetTitle(String title);

        void onSetRightButton(String title, boolean isShow, String cbIdName);

        void saveImagByBase64(String base64Str);

        void saveImagByBase64AndShare(String base64Str);

        void saveImage(String imageUrl);

        void scanQrCode(String cbIdName);

        void setIsLogining(boolean isLogining);

        void showNavigationBar(boolean isShow);
    }

    private BaseWebViewJsManager jsBridge;
    // 拦截返回按钮
    private int interceptMode = 0;
    /**
     * Name of the JS callback that tryGoBack runs while interceptMode is nonzero; the bridge sets
     * it through setCallBack.
     */
    private String callbackName;

    private boolean reserved;
    /**
     * Non-null only while a page's fullscreen custom view sits in place of webView;
     * onHideCustomView and tryGoBack use it to restore the web view.
     */
    public View mFullScreenView;
    /**
     * Target that refreshPage reloads; only setUrl changes it, so a plain loadUrl call leaves it
     * as it was.
     */
    protected String baseUrl;
    /**
     * Last finished page URL, updated in onPageFinished for every URL except
     * data:text/html,chromewebdata.
     */
    protected String currentUrl;
    /**
     * True after a failing URL starting with weixin; it stops onPageFinished from using the
     * document title until refreshPage or tryGoBack clears it.
     */
    private boolean isErrorPage;
    protected ReplaceableStatusView statusController;
    /**
     * Set when the page names its own title through the bridge, and reset on each overridden URL
     * load so the document title is used again.
     */
    protected boolean titleSetByPage;
    /**
     * Turns false after a weixin load error and nothing in this class sets it back to true, so
     * every later onPageFinished titles the screen 微信支付.
     */
    private boolean isNormalPage;
    protected ExWebView webView;
    private LongPressSaveImageListener longPressListener;
    private WebEventListener eventListener;
    /**
     * Kept as a field so tryGoBack can call its onHideCustomView directly.
     */
    private WebChromeClient chromeClient;

    public CommonWebView(@NonNull Context context) {
        super(context);
        this.baseUrl = "";
        this.currentUrl = "";
        this.isErrorPage = false;
        this.titleSetByPage = false;
        this.isNormalPage = true;
        this.reserved = false;
        initView();
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.baseUrl = "";
        this.currentUrl = "";
        this.isErrorPage = false;
        this.titleSetByPage = false;
        this.isNormalPage = true;
        this.reserved = false;
        initView();
    }

    private void openCamera() {
        applyVmPolicy();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 这样就将文件的存储方式和URI地址给指定好了
        WebViewActivity.IMG_PATH = Environment.getExternalStorageDirectory() + File.separator + SystemClock.currentThreadTimeMillis() + ".jpg";
        // The path saved in WebViewActivity.IMG_PATH is the external storage root plus the calling
        // thread's CPU time in ms; a thread time of 1234 gives <root>/1234.jpg.
        File file = new File(WebViewActivity.IMG_PATH);
        if (!file.exists()) {
            // The file is created only if it is missing; a failure is logged and the camera is
            // still launched with that Uri.
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger2.error("Error", e);
            }
        }
        // "output" is the extra that the capture intent reads to learn where to write the
        // full-size photo.
        intent.putExtra("output", Uri.fromFile(file));
        Activity activity = (Activity) this.webView.getContext();
        // 跳转到相机Activity
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Inflates the layout into this frame, then builds the ExWebView in code from this view's
     * context and adds it to the container.
     */
    private void initView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_base_webview, (ViewGroup) this, true);

        this.container = (LinearLayout) view.findViewById(R.id.ll_container);
        this.progressBar = (ProgressBar) view.findViewById(R.id.top_progress);
        this.webView = new ExWebView(getContext());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.container.addView(this.webView);
        // The status view is attached over the container and web view; clicking status 3, which
        // onReceivedError shows for failures not starting with weixin, reloads through
        // refreshPage.
        this.statusController = new ReplaceableStatusView();
        this.statusController.attach(this.container, this.webView);
        this.statusController.setOnStatusClickListener(new StatusViewConfigurer.OnStatusClickListener() {
            @Override
            public void onStatusClick(int status) {
                // 点击状态回调
                if (status == 3) {
                    CommonWebView.this.refreshPage();
                }
            }
        });
        // Matches the 0 to 100 range that onProgressChanged receives.
        this.progressBar.setMax(100);
        // Runs last because its clients and handlers use webView, statusController and
        // progressBar, which must already exist.
        initWebView();
    }

    private void applyVmPolicy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    /**
     * Offers camera or gallery: item 0 runs openCamera, item 1 launches the page's own chooser
     * intent, and cancelling sends false and null to onResultForOpenFileChooser.
     */
    private void showFileChooserDialog(final WebChromeClient.FileChooserParams fileChooserParams) {
        final String[] items = {"拍照", "从手机相册中选"};
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) this.webView.getContext());
        builder.setItems(items, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        CommonWebView.this.openCamera();
                        break;
                    }
                    case 1: {
                        CommonWebView.this.onShowFileChooser(fileChooserParams);
                        break;
                    }
                    default: {
                        throw new IllegalStateException("invalid view type");
                    }
                }
            }
        });
        builder.setOnCancelListener((DialogInterface.OnCancelListener) new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonWebView.this.onResultForOpenFileChooser(false, null);
            }
        } ).show();
    }

    /**
     * Runs a JS callback by name through the bridge manager; skipped when jsBridge was never
     * assigned because initWebView threw first.
     */
    public void callJSCallback(String result) {
        if (this.jsBridge != null) {
            this.jsBridge.callJs(this.webView, result);
        }
    }

    @Override
    public void closeActivity(String result) {
        if (this.eventListener != null) {
            this.eventListener.onClose(result);
        }
    }

    public String getTitle() {
        return this.webView.getTitle();
    }

    /**
     * Installs the clients, the file chooser handler, the JS bridge and two bridge handlers inside
     * one try. An exception there is logged and the rest of that block is skipped, but the
     * long-press listener below is still set.
     */
    protected void initWebView() {
        try {
            this.chromeClient = new ExBaseWebView.FileChooserClient() {
                // Callback of the custom view that is showing now; null when none is showing.
                private WebChromeClient.CustomViewCallback customViewCallback;

                @Override
                public View getVideoLoadingProgressView() {
                    // Returns an empty frame sized MATCH_PARENT both ways (-1) as the video
                    // loading view.
                    FrameLayout frameLayout = new FrameLayout(CommonWebView.this.getContext());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                            -1, -1
                    ) );
                    return frameLayout;
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(
                        String origin, GeolocationPermissions.Callback callback
                ) {
                    // Grants geolocation to every origin that asks, with the third argument true
                    // so WebView retains the grant.
                    callback.invoke(origin, true, true);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onHideCustomView() {
                    // Acts only while a fullscreen view is showing: asks the host for rotation 1,
                    // swaps the web view back into the fullscreen view's parent, then tells the
                    // page through the saved callback.
                    if (CommonWebView.this.mFullScreenView != null) {
                        if (CommonWebView.this.eventListener != null) {
                            CommonWebView.this.eventListener.onRequestScreenRotate(1);
                        }
                        ViewGroup viewGroup = (ViewGroup) CommonWebView.this.mFullScreenView.getParent();
                        viewGroup.removeView(CommonWebView.this.mFullScreenView);
                        viewGroup.addView(CommonWebView.this.webView);
                        CommonWebView.this.mFullScreenView = null;
                        if (this.customViewCallback != null) {
                            this.customViewCallback.onCustomViewHidden();
                            this.customViewCallback = null;
                        }
                    }
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    Logger2.debug(
                            "CommonWebView",
                            "onProgressChanged-----newProgress=" + newProgress
                    );
                    // Status 1 is what refreshPage shows; once progress arrives while the view is
                    // busy in that state, the content is shown again.
                    if (CommonWebView.this.statusController.isBusy() &&
                            CommonWebView.this.statusController.getCurrentStatus() == 1
                    ) {
                        CommonWebView.this.statusController.showContent();
                    }
                    if (CommonWebView.this.progressBar != null) {
                        // At 100 the bar hides; a value of 40, for example, shows the bar filled
                        // to 40 of 100.
                        if (newProgress >= 100) {
                            CommonWebView.this.progressBar.setVisibility(GONE);
                        } else {
                            CommonWebView.this.progressBar.setVisibility(VISIBLE);
                            CommonWebView.this.progressBar.setProgress(newProgress);
                        }
                    }
                    super.onProgressChanged(webView, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    Logger2.debug(
                            "CommonWebView",
                            "onReceivedTitle title = " + title + " " +
                                    System.currentTimeMillis()
                    );
                    // Forwards every received title, whatever titleSetByPage or isErrorPage say,
                    // unlike onPageFinished.
                    if (CommonWebView.this.eventListener != null) {
                        CommonWebView.this.eventListener.onSetTitle(title);
                    }
                }

                @Override
                public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                    // A show request while one is already up hides the existing view and returns
                    // without showing the new one, so only one custom view is swapped in at a
                    // time.
                    if (this.customViewCallback != null) {
                        this.customViewCallback.onCustomViewHidden();
                        this.customViewCallback = null;
                        return;
                    }
                    // Asks for rotation 0 on entry (onHideCustomView sends 1), then swaps webView
                    // out of its parent for the page's view.
                    if (CommonWebView.this.eventListener != null) {
                        CommonWebView.this.eventListener.onRequestScreenRotate(0);
                    }
                    CommonWebView.this.mFullScreenView = view;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                    ViewGroup viewGroup = (ViewGroup) CommonWebView.this.webView.getParent();
                    viewGroup.removeView(CommonWebView.this.webView);
                    viewGroup.addView(view);
                    this.customViewCallback = customViewCallback;
                }
            };
            this.webView.setWebChromeClient(chromeClient);
            // Extends the jsbridge library's page client, so its bridge handling stays in place
            // under these overrides.
            this.webView.setWebViewClient(new com.github.lzyzsd.jsbridge.BridgeWebViewClient(this.webView) {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    Logger2.debug("CommonWebView",
                            "onPageFinished url " + url + " " +
                                    System.currentTimeMillis()
                    );
                    // Keeps currentUrl at the last real page when this data URL finishes.
                    if (!url.equals("data:text/html,chromewebdata")) {
                        CommonWebView.this.currentUrl = url;
                    }
                    // The document title is used only when no weixin error is showing and the page
                    // has not set its own title; the 微信支付 title comes after, so it wins whenever
                    // isNormalPage is false.
                    if (!CommonWebView.this.isErrorPage &&
                            CommonWebView.this.eventListener != null &&
                            !CommonWebView.this.titleSetByPage
                    ) {
                        CommonWebView.this.eventListener.onSetTitle(CommonWebView.this.webView.getTitle());
                    }

                    if (!CommonWebView.this.isNormalPage && CommonWebView.this.eventListener != null) {
                        CommonWebView.this.eventListener.onSetTitle("微信支付");
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    Logger2.debug("CommonWebView", "webview onReceivedError failingUrl " + failingUrl);
                    // A failing URL starting with weixin shows status 2 with the go-to-WeChat-pay
                    // text and sets isErrorPage; any other failure shows status 3, whose click
                    // retries, and leaves isErrorPage as it was.
                    if (failingUrl.startsWith("weixin")) {
                        CommonWebView.this.isNormalPage = false;
                        CommonWebView.this.statusController.setNoDataTextRes(R.string.goto_wechat_pay);
                        CommonWebView.this.statusController.showStatus(2);
                        CommonWebView.this.isErrorPage = true;
                    } else {
                        CommonWebView.this.statusController.showStatus(3);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    Logger2.debug("CommonWebView", "shouldOverrideUrlLoading url " + url);
                    // Reset before each load so that onPageFinished uses the new document's title
                    // unless the page sets one again.
                    CommonWebView.this.titleSetByPage = false;
                    // When ExWebView.handleUrl consumes the URL, returning true keeps the WebView
                    // from loading it; otherwise the bridge client decides.
                    if (!CommonWebView.this.webView.handleUrl(url)) {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                    return true;
                }
            });
            this.webView.setFileChooserHandler(true, new ExBaseWebView.FileChooserHandler() {
                @Override
                public void openChooser(ValueCallback<Uri> valueCallback,
                                                          ValueCallback<Uri[]> valueCallback2,
                                                          WebChromeClient.FileChooserParams fileChooserParam,
                                                          String acceptType) {
                    Logger2.debug("CommonWebView", "onOpenFileChooser, acceptType = " + acceptType);

                    try {
                        if (fileChooserParam == null) {
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("*/*");
                            intent.addCategory("android.intent.category.OPENABLE");
                            // With a context that is not an Activity, the picker is simply not
                            // started.
                            if (CommonWebView.this.webView.getContext() instanceof Activity) {
                                ((Activity) CommonWebView.this.webView.getContext()).startActivityForResult(intent, 1);
                            }
                        } else if (fileChooserParam.getAcceptTypes()[0].equalsIgnoreCase("image/*")) {
                            CommonWebView.this.openCamera();
                        } else {
                            CommonWebView.this.showFileChooserDialog(fileChooserParam);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } );

            // Mixed-content compatibility mode is set only on API levels above Lollipop, that is
            // 22 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 启用图片
            this.webView.getSettings().setBlockNetworkImage(false);

            this.jsBridge = new BaseWebViewJsManager() {
                @Override
                protected String[] getQueryCommands() {
                    // Returns a copy of the base commands with the zero entries of strArr
                    // appended; 3 base commands give a new 3-element array in the same order.
                    String[] queryCommands = super.getQueryCommands();
                    String[] strArr = new String[0];
                    String[] newQueryCommands = new String[queryCommands.length + 0];
                    System.arraycopy(queryCommands, 0, newQueryCommands, 0, queryCommands.length);
                    System.arraycopy(strArr, 0, newQueryCommands, queryCommands.length, 0);
                    return newQueryCommands;
                }

                @Override
                protected void closeWebView() {
                    if (CommonWebView.this.eventListener != null) {
                        CommonWebView.this.eventListener.onClose("");
                    }
                }
            };
            // This view is the action listener, so bridge actions arrive at the overridden methods
            // of this class, such as setInterceptor, setCallBack and scanQrCode.
            this.jsBridge.setListener(this);
            this.jsBridge.registerJsBridge(this.webView);
            // Builds the reply on each call: package and device info from RequestSigner's static
            // fields plus a new LoginInfo holding the current login token, user id and company id
            // from LoginModel, sent back as JSON. Building it per call means the page sees the
            // login state at the time of the call.
            webView.registerHandler("getSaasParamsSync", new RequestHandler() {
                @Override
                public void sendRequest(String data, ResponseCallback callback) {
                    ApiParams apiParams = new ApiParams();
                    apiParams.setPackage_info(RequestSigner.packageInfo);
                    apiParams.setDevice_info(RequestSigner.deviceInfo);
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.login_token = LoginModel.getInstance2().getLoginToken4();
                    loginInfo.uid = LoginModel.getInstance2().getUserId();
                    loginInfo.cid = LoginModel.getInstance2().getCurrentCompanyId();
                    apiParams.setUser_info(loginInfo);
                    callback.onResponse(JsonUtil.toString(apiParams));
                }
            });
            // Sends the same reply as getSaasParamsSync under a second handler name.
            webView.registerHandler("getApiParamsSync", new RequestHandler() {
                @Override
                public void sendRequest(String data, ResponseCallback callback) {
                    ApiParams apiParams = new ApiParams();
                    apiParams.setPackage_info(RequestSigner.packageInfo);
                    apiParams.setDevice_info(RequestSigner.deviceInfo);
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.login_token = LoginModel.getInstance2().getLoginToken4();
                    loginInfo.uid = LoginModel.getInstance2().getUserId();
                    loginInfo.cid = LoginModel.getInstance2().getCurrentCompanyId();
                    apiParams.setUser_info(loginInfo);
                    callback.onResponse(JsonUtil.toString(apiParams));
                }
            });
        } catch (Exception e) {
            Logger2.error( "Error", e);
        }

        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult hitTestResult = CommonWebView.this.webView.getHitTestResult();
                // Types 5 and 8 are HitTestResult's IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE; any
                // other target is not consumed.
                if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
                    String extra = hitTestResult.getExtra();
                    if (TextUtils.isEmpty(extra)) {
                        return false;
                    }

                    // Needs exactly one comma after a header ending in ;base64;
                    // data:image/png;base64,<payload> splits into two parts and passes, while a
                    // plain http image URL fails and the press is not consumed.
                    String[] split = extra.split(",");
                    if (split.length != 2 || !split[0].endsWith(";base64")) {
                        return false;
                    }

                    byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
                    if (decode == null || decode.length == 0) {
                        return false;
                    }

                    Bitmap decodeByteArray = android.graphics.BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // Once a payload decodes, the press counts as consumed even with no listener
                    // or no decodable bitmap; otherwise the listener's answer is returned.
                    if (CommonWebView.this.longPressListener == null || decodeByteArray == null) {
                        return true;
                    }

                    return CommonWebView.this.longPressListener.onLongPressSaveImage(decodeByteArray);
                }

                return false;
            }
        });
    }

    /**
     * Loads without touching baseUrl; currentUrl changes only later, in onPageFinished.
     */
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void notifyWebViewSetRightButton(String title, boolean isShow, String cbIdName) {
        if (this.eventListener != null) {
            this.eventListener.onSetRightButton(title, isShow, cbIdName);
        }
    }

    /**
     * Marks the title as set by the page even when the given title is empty, so onPageFinished
     * still skips the document title.
     */
    public void notifyWebViewSetTitle(String title) {
        this.titleSetByPage = true;
        if (!TextUtils.isEmpty(title) && this.eventListener != null) {
            this.eventListener.onSetTitle(title);
        }
    }

    /**
     * Closes with an empty URL, the same as the bridge's closeWebView.
     */
    @JavascriptInterface
    public void onClose() {
        if (this.eventListener != null) {
            this.eventListener.onClose("");
        }
    }

    /**
     * Removes the web view's child views before destroying it.
     */
    public void onDestroy() {
        this.webView.removeAllViews();
        this.webView.destroy();
    }

    public void onPause() {
        this.webView.onPause();
    }

    /**
     * Hands a picker or camera outcome to ExWebView as a success flag and a data string; the
     * dialog's cancel path sends false and null.
     */
    public void onResultForOpenFileChooser(boolean resultOk, String data) {
        this.webView.onFileSelected(resultOk, data);
    }

    public void onResume() {
        this.webView.onResume();
    }

    /**
     * Builds the intent from the page's own chooser params and starts it with request code 2;
     * skipped when the context is not an Activity.
     */
    public void onShowFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        Intent createIntent = fileChooserParams.createIntent();
        if (this.webView.getContext() instanceof Activity) {
            ((Activity) this.webView.getContext()).startActivityForResult(createIntent, 2);
        }
    }

    /**
     * Clears the error flag, shows status 1 (which onProgressChanged swaps for the content),
     * clears the cache including disk files and reloads baseUrl, not currentUrl, so setUrl must
     * have set a real target first.
     */
    public void refreshPage() {
        this.isErrorPage = false;
        this.statusController.showStatus(1);
        this.webView.clearCache(true);
        this.webView.loadUrl(this.baseUrl);
    }

    @Override
    public void saveImagByBase64(String imgData) {
        if (this.eventListener != null) {
            this.eventListener.saveImagByBase64(imgData);
        }
    }

    @Override
    public void saveImagByBase64AndShare(String imgData) {
        if (this.eventListener != null) {
            this.eventListener.saveImagByBase64AndShare(imgData);
        }
    }

    @Override
    public void saveImage(String url) {
        if (this.eventListener != null) {
            this.eventListener.saveImage(url);
        }
    }

    @Override
    public void scanQrCode(String cbIdName) {
        if (this.eventListener != null) {
            this.eventListener.scanQrCode(cbIdName);
        }
    }

    @Override
    public void setCallBack(String callback) {
        // Stored for tryGoBack, which runs this callback while interception is on.
        callbackName = callback;
    }

    @Override
    public void setInterceptor(int i) {
        // Any nonzero value makes tryGoBack hand back presses to the page instead of navigating.
        interceptMode = i;
    }

    @Override
    public void setIsLogining(boolean isLogining) {
        if (this.eventListener != null) {
            this.eventListener.setIsLogining(isLogining);
        }
    }

    public void setLongPressSaveImageListener(LongPressSaveImageListener onLongPressSaveImageListener) {
        this.longPressListener = onLongPressSaveImageListener;
    }

    /**
     * Sets both the reload target and the current URL but loads nothing; loadUrl starts the load.
     */
    public void setUrl(String url) {
        this.baseUrl = url;
        this.currentUrl = url;
    }

    public void setWebEventListener(WebEventListener webEventListener) {
        this.eventListener = webEventListener;
    }

    @Override
    public void showNavigationBar(boolean isShow) {
        if (this.eventListener != null) {
            this.eventListener.showNavigationBar(isShow);
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The order matters: an active interceptor wins and hands the press to the page's callback,
     * then a fullscreen view is closed, then history is walked, and false tells the caller nothing
     * was handled. With interceptMode 1 and a fullscreen video showing, a press only runs the JS
     * callback.
     */
    public boolean tryGoBack() {
        if (interceptMode != 0) {
            callJSCallback(callbackName);
            return true;
        }
        if (this.mFullScreenView != null && this.chromeClient != null) {
            this.chromeClient.onHideCustomView();
            return true;
        }
        if (this.webView.canGoBackToPrevious()) {
            this.webView.goBackToPrevious();
            // Cleared so that onPageFinished for the previous page may set the document title
            // again.
            this.isErrorPage = false;
            return true;
        }
        return false;
    }

    /**
     * Calls a named JS function with a params string through the bridge; skipped when jsBridge is
     * null.
     */
    public void callJSCallback(String js, String params) {
        if (this.jsBridge != null) {
            this.jsBridge.callJsFunction(this.webView, js, params);
        }
    }
}
