package com.car.lanrovia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talmedex.base.utils.ApplicationUtils;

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
}
