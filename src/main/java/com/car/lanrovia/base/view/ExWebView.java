/*
 * Supplies the product details for the base web view's user agent and lets page scripts call named
 * native handlers synchronously, answering only pages whose address matches the app's server.
 * registerHandler installs one script interface on the first registration, and later registrations
 * only add to the shared name-to-handler map that the interface reads.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import app.api.ApiConfig;
import app.callback.RequestHandler;

import com.talmedex.base.utils.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ExWebView extends ExBaseWebView {

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExWebView(Context context) {
        super(context);
    }

    @Override
    protected String getProductVersion() {
        return ApplicationUtils.getInstance().getAppVersionName();
    }

    @Override
    protected int getProductId() {
        // Appears in the user agent as productId/161.
        return 161;
    }

    @Override
    protected String getExtraAgentString() {
        return ApplicationUtils.getInstance().getApplication().getPackageName();
    }

    /**
     * Filled by registerHandler and read by the script interface; registering a name again
     * replaces the earlier handler.
     */
    private final Map<String, RequestHandler> handlers = new HashMap<>();

    /**
     * Lets the page call handler by name and get its answer at once:
     * window.AppHandlers.callHandler(name, data). Only pages of the app's own server are answered.
     */
    public void registerHandler(String name, RequestHandler handler) {
        if (handlers.isEmpty()) {
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public String callHandler(String handlerName, String data) {
                    // Returns null to the page for an unknown name or a page from another origin;
                    // otherwise the calling thread blocks on the latch until the handler's
                    // response callback runs, and that response is returned to the script.
                    RequestHandler target = handlers.get(handlerName);
                    if (target == null || !isAppServerPage()) {
                        return null;
                    }
                    final String[] answer = new String[1];
                    final CountDownLatch done = new CountDownLatch(1);
                    target.sendRequest(data, response -> {
                        answer[0] = response;
                        done.countDown();
                    });
                    try {
                        done.await();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and gives the page null.
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    return answer[0];
                }
            }, "AppHandlers");
        }
        handlers.put(name, handler);
    }

    /**
     * Whether the page shown comes from the app's own server (ApiConfig.SERVER: same scheme, host and port). Pages call
     * from the web view's bridge thread, so the page's address is read on the main thread.
     */
    public boolean isAppServerPage() {
        // The FutureTask reads the address on the main thread and hands it back to this thread. On
        // the main thread it runs directly, because posting it and then waiting on get would leave
        // the main thread waiting for itself.
        FutureTask<String> pageUrl = new FutureTask<>(this::getUrl);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageUrl.run();
        } else {
            new Handler(Looper.getMainLooper()).post(pageUrl);
        }
        try {
            // A null address becomes the text null, which has no scheme and so fails the check.
            // getPort is -1 when no port is written, so an address that leaves out the default
            // port does not match one that writes it.
            Uri page = Uri.parse(String.valueOf(pageUrl.get()));
            Uri server = Uri.parse(ApiConfig.SERVER);
            return TextUtils.equals(page.getScheme(), server.getScheme()) && TextUtils.equals(page.getHost(), server.getHost())
                    && page.getPort() == server.getPort();
        } catch (ExecutionException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
