package com.car.lanrovia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import app.callback.RequestHandler;

import com.talmedex.base.utils.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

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
        return 161;
    }

    @Override
    protected String getExtraAgentString() {
        return ApplicationUtils.getInstance().getApplication().getPackageName();
    }

    private final Map<String, RequestHandler> handlers = new HashMap<>();

    /**
     * Lets the page call handler by name and get its answer at once:
     * window.AppHandlers.callHandler(name, data).
     */
    public void registerHandler(String name, RequestHandler handler) {
        if (handlers.isEmpty()) {
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public String callHandler(String handlerName, String data) {
                    RequestHandler target = handlers.get(handlerName);
                    if (target == null) {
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
                        Thread.currentThread().interrupt();
                        return null;
                    }
                    return answer[0];
                }
            }, "AppHandlers");
        }
        handlers.put(name, handler);
    }
}
