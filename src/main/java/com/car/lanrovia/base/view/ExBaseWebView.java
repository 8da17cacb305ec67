/*
 * Sets up a bridge-capable WebView with fixed settings, a user agent extended by product data from
 * subclasses, a download handler and a chrome client that forwards page file requests to a
 * pluggable handler. Construction runs initSettings, which calls the abstract product methods and
 * the extra-agent hook and then installs a FileChooserClient; setWebChromeClient links that client
 * back to this view. On a file request the client stores the page callback on the view and calls
 * the FileChooserHandler, and the app later reports the result through onFileSelected. The back
 * helpers skip history entries that repeat the current address.
 */
package com.car.lanrovia.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talmedex.base.utils.ToastUtil;

import logger.Logger2;

import java.io.File;
import java.net.URI;
import java.util.Locale;

/**
 * 自定义WebView
 *
 */
public abstract class ExBaseWebView extends BridgeWebView {

    private static final String TAG = "ExBaseWebView";

    protected Context context;

    public ExBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initSettings runs inside the constructor, so subclass overrides of getProductId,
        // getProductVersion and getExtraAgentString run before the subclass's own fields are
        // initialized and must not depend on them.
        this.context = context;
        initSettings();
    }

    public ExBaseWebView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    @Override
    public void destroy() {
        // Drops the stored page callbacks and the handler after destruction, so a late
        // onFileSelected finds nothing to answer.
        super.destroy();
        filePathCallback = null;
        filePathsCallback = null;
        fileChooserHandler = null;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
        // A file chooser client opens the chooser of the web view it is set on
        if (client instanceof FileChooserClient) {
            ((FileChooserClient) client).view = this;
        }
    }

    /**
     * 是否可以返回。加载了新的页面，按返回可以直接返回空白页面，但事实上应该直接回到上一个网页
     */
    public boolean canGoBackToPrevious() {
        // True only when getBackStepOffset found an earlier entry with a different address; an
        // offset of zero means there is no such entry.
        int steps = getBackStepOffset();
        return steps < 0;
    }

    /**
     * 回退。加载了新的页面，按返回可以直接返回空白页面，但事实上应该直接回到上一个网页
     */
    public void goBackToPrevious() {
        int steps = getBackStepOffset();
        // Moves by the offset from getBackStepOffset, so several entries that repeat the current
        // address are skipped in one move.
        goBackOrForward(steps);
    }

    /**
     * Walks the history backwards from the entry before the current one and returns the negative
     * distance to the nearest entry whose address is non-empty, differs from the current one and
     * does not start with the excluded notify prefix. For history A, B, B with current index 2,
     * index 1 is B and is skipped, index 0 is A, so the result is 0 - 2 = -2. It returns 0 when
     * there is no history, the current index is 0, no entry qualifies, or any step throws.
     */
    protected int getBackStepOffset() {
        int step = 0;

        try {
            if (copyBackForwardList() != null && copyBackForwardList().getCurrentIndex() != 0) {
                int index = copyBackForwardList().getCurrentIndex();

                String curUrl = "";
                if (copyBackForwardList().getCurrentItem() != null) {
                    curUrl = copyBackForwardList().getCurrentItem().getUrl();
                }
                Logger2.debug(TAG, "index " + index + ", curUrl " + curUrl);

                for (int i = (index - 1); i >= 0; i--) {
                    String tmpUrl = copyBackForwardList().getItemAtIndex(i).getUrl();
                    Logger2.debug(TAG, "index " + i + ", tmpUrl " + tmpUrl);

                    // With an empty current address no entry can match, so the loop ends with step
                    // still 0.
                    if (!TextUtils.isEmpty(curUrl)) {
                        if (!TextUtils.isEmpty(tmpUrl) && !curUrl.equals(tmpUrl) && !tmpUrl.startsWith("http://api.ipaynow.cn/?notifyUrl=http")) {
                            // i is always below index, so step is negative; i = 0 with index 3
                            // gives -3.
                            step = i - index;
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.error(TAG, ex);
        }

        Logger2.debug(TAG, "step " + step);

        return step;
    }

    public boolean handleUrl(String url) {
        boolean handled = false;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            Logger2.debug(TAG, "scheme " + scheme);

            if (!TextUtils.isEmpty(scheme) && !scheme.equals("https") && !scheme.equals("http")) {
                handled = openExternalApp(url);
            }

            if (!handled && url.startsWith("intent://") && url.contains("com.tencent.mm")) {
                try {
                    // The intent is rebuilt from the intent URI, marked browsable, and stripped of
                    // any explicit component and selector, so it resolves only through its action,
                    // data and categories.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    getContext().startActivity(intent);
                    handled = true;
                } catch (Exception e) {
                    Logger2.error("Error", e);
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, e.toString());
        }

        return handled;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initSettings() {
        // In a layout editor preview the settings are skipped entirely.
        if (isInEditMode())
            return;

        // Everything below shares one try block: an exception in any call is logged and skips
        // every later step, including the download listener and both clients set at the end.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                getSettings().setAllowContentAccess(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                getSettings().setAllowFileAccessFromFileURLs(false);
                getSettings().setAllowUniversalAccessFromFileURLs(false);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getSettings().setMediaPlaybackRequiresUserGesture(false);
            }

            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // 旧版本上关闭密码保存
                getSettings().setSavePassword(false);
            }

            getSettings().setDatabaseEnabled(true);// 设置数据库开启
            getSettings().setLightTouchEnabled(true);
            getSettings().setSaveFormData(true); // 设置保存表单数据

            // Subclass hook runs after the storage settings and before the user agent is built.
            setupExtraSettings();

            int sysApi = android.os.Build.VERSION.SDK_INT;
            String sysVersion = android.os.Build.VERSION.RELEASE;

            if (sysVersion == null) {
                sysVersion = "";
            }

            int productId = getProductId();
            String productVersion = getProductVersion();

            // Appends a token such as sysApi/30 sysVersion/11 productId/7 productVersion/2.0 to
            // the default agent; Locale.ENGLISH keeps the %d numbers in ASCII digits whatever the
            // device locale.
            String productAgent = String.format(Locale.ENGLISH, "sysApi/%d sysVersion/%s productId/%d productVersion/%s", sysApi, sysVersion, productId, productVersion);
            getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + productAgent);

            String extraAgent = getExtraAgentString();
            Logger2.debug(TAG, "extraAgent is " + extraAgent);

            // Appended only when the hook returns non-blank text, so an empty or whitespace-only
            // result leaves the agent as built above.
            if (!TextUtils.isEmpty(extraAgent) && !TextUtils.isEmpty(extraAgent.trim())) {
                getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + extraAgent);
            }

            Logger2.debug(TAG, "getSettings().getUserAgentString() " + getSettings().getUserAgentString());

            // 设置WebView方面的常用属性
            getSettings().setSupportZoom(true);// 设置支持缩放
            getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 设置WebView在载入页面时，运行JS代码自动打开窗口
            getSettings().setJavaScriptEnabled(true);// 支持JavaScript脚本
            getSettings().setUseWideViewPort(true);//任意比例缩放
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            getSettings().supportMultipleWindows();// 设置支持多窗口口操作
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            getSettings().setAllowFileAccess(true);
            getSettings().setNeedInitialFocus(true);
            getSettings().setLoadsImagesAutomatically(true);// 设置WebView加载图片资源
            getSettings().setBuiltInZoomControls(false);
            setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            // 启用地理定位
            getSettings().setGeolocationEnabled(true);

            // 设置定位的数据库路径
            getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);
            getSettings().setGeolocationDatabasePath("/sdcard/temp");

            getSettings().setDatabasePath("/sdcard/temp");

            // 自动请求获取焦点
            requestFocusFromTouch();

            // 允许触摸
            setClickable(true);

            setFocusable(true);
            setFocusableInTouchMode(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setAppCacheMaxSize(1024 * 1024 * 5);// 设置缓冲大小为5M
            String cacheDirPath = getContext().getCacheDir().getAbsolutePath();

            getSettings().setAppCachePath(cacheDirPath);
            getSettings().setAppCacheEnabled(true);
            getSettings().setPluginState(WebSettings.PluginState.ON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSettings().setSafeBrowsingEnabled(false);
            }

            // Each download the page starts is handed to another app as a view intent for its URL;
            // the other arguments are unused, and when no activity handles the intent the error is
            // only logged.
            setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger2.error("Error", e);
                    }
                }
            });

            // A plain WebViewClient keeps link navigation inside this view; the chrome client set
            // next goes through the overridden setWebChromeClient, which links it to this view.
            setWebViewClient(new WebViewClient());

            setWebChromeClient(new FileChooserClient());
        } catch (Exception ex) {
            Logger2.warn(TAG, ex.toString());
            Logger2.error("Error", ex);
        }
    }

    @Deprecated
    protected void setupExtraSettings() {
    }

    protected abstract String getProductVersion();

    protected abstract int getProductId();

    protected String getExtraAgentString() {
        return "";
    }

    /**
     * Routes the page's file requests to the linked view's FileChooserHandler; without a linked
     * view or a handler, the openFileChooser variants drop the request and onShowFileChooser
     * declines it.
     */
    public static class FileChooserClient extends WebChromeClient {

        private ExBaseWebView view;

        // for android < 3.0
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            Logger2.debug(TAG, "openFileChooser-- <3.0  uploadFile=" + uploadFile.toString());
            dispatchFileChooser(uploadFile, null, null, "");
        }

        // for android >= 3.0
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            Logger2.debug(TAG, "openFileChooser--3.0+  uploadFile=" + uploadFile.toString());
            dispatchFileChooser(uploadFile, null, null, acceptType);
        }

        // for android >= 4.1.1
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            Logger2.debug(TAG, "openFileChooser--4.1.1  uploadFile=" + uploadFile.toString());
            // The capture argument is not passed on.
            dispatchFileChooser(uploadFile, null, null, acceptType);
        }

        // for android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Logger2.debug(TAG, "onShowFileChooser-- >=5.0  uploadFile=" + filePathCallback.toString());
            // Returning false tells the web view that this client will not answer the callback, so
            // nothing is stored; returning true commits onFileSelected to answer it later.
            if (view == null || view.fileChooserHandler == null) {
                return false;
            }
            dispatchFileChooser(null, filePathCallback, fileChooserParams, "");
            return true;
        }

        private void dispatchFileChooser(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> filePathsCallback,
                                         FileChooserParams fileChooserParams, String acceptType) {
            Logger2.debug(TAG, "showFileChooser");
            if (view != null && view.fileChooserHandler != null) {
                // Both fields are overwritten together, so only the latest request's callback is
                // kept and the other field is null.
                view.filePathCallback = filePathCallback;
                view.filePathsCallback = filePathsCallback;
                view.fileChooserHandler.openChooser(filePathCallback, filePathsCallback, fileChooserParams, acceptType);
            }
        }
    }

    /**
     * Callbacks of the latest file request, held until onFileSelected answers them; per request
     * only one of the two is set.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathsCallback;

    /**
     * Set through setFileChooserHandler; while null, file requests are not forwarded.
     */
    private FileChooserHandler fileChooserHandler;

    public interface FileChooserHandler {
        void openChooser(ValueCallback<Uri> accessUri, ValueCallback<Uri[]> accessAllUri, WebChromeClient.FileChooserParams fileChooserParams, String acceptType);
    }

    /**
     * With support false the call changes nothing and any handler set earlier stays in place.
     */
    public void setFileChooserHandler(boolean support, FileChooserHandler fileChooserHandler) {
        if (support)
            this.fileChooserHandler = fileChooserHandler;
    }

    /**
     * Answers whichever stored callback exists once and then clears it. On success the path
     * becomes a single file Uri, given alone or as a one-element array; on failure each callback
     * receives null. With nothing stored, only the success branch's logging happens.
     */
    public void onFileSelected(boolean res, String path) {
        if (res) {
            Logger2.debug(TAG, "file path: " + path);
            File file = new File(path);

            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(Uri.fromFile(file));
                filePathCallback = null;
            }

            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                filePathsCallback = null;
            }

            Logger2.debug(TAG, "file length: " + file.length());
            Logger2.debug(TAG, "file path: " + file.getAbsolutePath());

        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
        }

    }

    /**
     * 打开其他Activity
     */
    protected boolean openExternalApp(String url) {
        // Returns true only if a view intent for the address resolves to an activity and is
        // started. new URI throws for an address that is not a valid URI, which is caught and
        // yields false; when nothing resolves and the scheme matches the one checked below, a
        // toast is shown before returning false.
        Intent activity = new Intent();
        try {
            Logger2.debug(TAG, "openActivityFromWebview_ShouldOverrideUrlLoading url=" + url);
            activity.setData(Uri.parse((new URI(url).toString())));
            activity.setAction(Intent.ACTION_VIEW);

            if (activity.resolveActivity(getContext().getPackageManager()) == null) {
                if (TextUtils.equals(activity.getScheme(), "weixin")) {
                    ToastUtil.toastText(2131756146);
                }
                return false;
            }

            if (!(getContext() instanceof Activity)) {
                activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(activity);
            return true;
        } catch (Exception ex) {
            Logger2.error(TAG, ex);
            return false;
        }
    }
}
