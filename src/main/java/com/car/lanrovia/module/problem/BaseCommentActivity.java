/*
 * Abstract base for detail screens that show a problem and its comments in a paged list, with a
 * comment input panel at the bottom. onCreate inflates the shared layout, wires the title bar and
 * the panel, then builds a ProblemAdapter with refresh and load-more whose page requests go to the
 * subclass's getProblemDetail. The subclass also supplies the list's item decoration. The panel's
 * state shows or hides a shadow overlay, back presses pass through the panel first, and activity
 * and permission results are forwarded to it.
 */
package com.car.lanrovia.module.problem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ListItem;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.IssueCommentLayout;
import com.car.lanrovia.base.view.ItemDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.problem.adapter.ProblemAdapter;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;

import java.util.List;

import ui.status.StatusViewConfigurer;

public abstract class BaseCommentActivity extends BaseActivity {
    private static final String TAG = "BaseCommentActivity";
    protected TitleBar mTitleBar;
    protected RecyclerView mRecyclerView;
    protected IssueCommentLayout mIssueRoot;
    protected View mShadow;
    protected StatusViewConfigurer mCommonStatusView;
    protected ProblemAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        mTitleBar = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mIssueRoot = findViewById(R.id.issue_root);
        mShadow = findViewById(R.id.shadow);
        // Both run inside super.onCreate of a subclass, so getItemDecoration cannot rely on state
        // the subclass sets after that call.
        setClickEvent();
        setRecyclerView();
    }

    private void setClickEvent() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mIssueRoot.setOnStateChangeListener(new IssueCommentLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                // State 1 shows the shadow and state 0 hides it; any other state leaves it as it
                // is.
                if (state == 1) {
                    mShadow.setVisibility(View.VISIBLE);
                } else if (state == 0) {
                    mShadow.setVisibility(View.GONE);
                }
            }
        });

        mShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shadow collapses the panel, which in turn hides the shadow through
                // the state listener.
                mIssueRoot.collapse();
            }
        });
    }

    private void setRecyclerView() {
        mAdapter = new ProblemAdapter();
        mCommonStatusView = new StatusViewConfigurer();
        mCommonStatusView.withContext(this);
        mAdapter.setStatusView(mCommonStatusView);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int index, int pageSize, DataCallback<ListItem> dataCallback) {
                // Every refresh and load-more request goes to the subclass, which must answer
                // through dataCallback.
                getProblemDetail(index, pageSize, dataCallback);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // The activity goes back only if the panel invokes this listener.
        mIssueRoot.onBackPressed2(new IssueCommentLayout.BackPressedListener() {
            @Override
            public void onBackPressed() {
                BaseCommentActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Implementations fetch one page starting at index with pageSize items and report it through
     * dataCallback.
     */
    protected abstract void getProblemDetail(int index, int pageSize, DataCallback<ListItem> dataCallback);

    protected abstract ItemDecoration getItemDecoration();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The panel is released after the base class has run its own destroy steps.
        mIssueRoot.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the panel receives results of screens it started, such as a picture picker.
        mIssueRoot.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mIssueRoot.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mIssueRoot.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        mIssueRoot.onPermissionsDenied(requestCode, perms);
    }

}
