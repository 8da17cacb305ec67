/*
 * Template activity: onCreate inflates getLayoutId(), binds the title bar and error view, wires
 * the title bar's left image to back navigation, then calls setRecyclerView. The order matters
 * because registerListener uses mTitleBar, which initView must have found first.
 */
package com.car.lanrovia.base;

import android.os.Bundle;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.base.view.YSErrorInfoView;

public abstract class SimpleBackBaseActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    protected YSErrorInfoView mErrorInfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        registerListener();
        setRecyclerView();
    }

    protected void initView() {
        mTitleBar = findViewById(R.id.toolbar);
        mErrorInfoView = findViewById(R.id.error_view);
    }

    protected void registerListener() {
        // This throws if the layout has no R.id.toolbar or an overriding initView leaves mTitleBar
        // unset.
        mTitleBar.setLeftImageListener(v -> onBackPressed());
    }

    protected abstract int getLayoutId();
    protected abstract void setRecyclerView();
}
