/*
 * Receives WeChat SDK payment callbacks and hands creation, new intents, requests and responses to
 * the same WXEntryActivityProxy type that WXEntryActivity uses.
 */
package com.car.lanrovia.wxapi;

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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built first so the forwarding methods below find a proxy, since they dereference mProxy
        // directly.
        mProxy = new WXEntryActivityProxy();
        mProxy.onCreate(this, bundle);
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
