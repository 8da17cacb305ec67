/*
 * Forwards each of the four WeChat SDK entry points it overrides (onCreate, onNewIntent, onReq and
 * onResp) to a WXEntryActivityProxy. The activity passes itself where the proxy needs a context,
 * and it handles none of these events on its own.
 */
package com.car.lanrovia.beta.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.car.lanrovia.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wxapi.WXEntryActivityProxy;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private WXEntryActivityProxy mProxy = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy is created only here, after super.onCreate, and the later callbacks use mProxy
        // without a null check. They therefore rely on onCreate having run first.
        mProxy = new WXEntryActivityProxy();
        mProxy.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mProxy.onNewIntent(this, intent);
    }

    @Override
    public void onReq(BaseReq req) {
        mProxy.onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        mProxy.onResp(this, resp);
    }
}
