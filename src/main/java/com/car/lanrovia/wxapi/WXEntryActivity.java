/*
 * Screen that receives WeChat SDK callbacks and forwards each one, along with its own creation and
 * new-intent events, to a WXEntryActivityProxy.
 */
package com.car.lanrovia.wxapi;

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
        // The proxy is built in onCreate, before onNewIntent, onReq or onResp can run, because
        // those methods use mProxy without a null check.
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
