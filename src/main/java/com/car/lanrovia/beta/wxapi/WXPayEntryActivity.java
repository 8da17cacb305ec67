/*
 * Works the same way as WXEntryActivity and uses the same WXEntryActivityProxy class, so callbacks
 * arriving at either activity get the same handling. The proxy is built in onCreate, and
 * onNewIntent, onReq and onResp all assume it already exists.
 */
package com.car.lanrovia.beta.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.car.lanrovia.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wxapi.WXEntryActivityProxy;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private WXEntryActivityProxy mProxy = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this line is skipped or moved below a callback, the forwarding methods hit a null
        // mProxy.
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
