/*
 * Result screen for an operation. newInstance packs a title, content and a success flag into
 * arguments. initView binds the views, wires the close view to finish the activity, and posts
 * LoadingDialogManager.dismissAll to run 100 ms later on the main thread. initData reads the
 * arguments and switches the icon, status text and error views by the flag. On failure, the
 * content is passed through OperationErrorResultManager to get the message shown.
 */
package cn.selranix.youshengpad2.common.ui.operationResult;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import cn.selranix.youshengpad2.module.dialog.LoadingDialogManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.talmedex.base.base.BaseFragment;

import app.log2.LogUtils;

public class OperationResultFragment extends BaseFragment {
    private ImageView mIcon;
    private TextView mTvTitle, mTvStatus,mTvErrorTitle,mTvErrorContent;

    private boolean mIsSuccess = true;
    private String mTitle;
    private String mContent;

    private static final String IS_SUCCESS = "IS_SUCCESS";
    private static final String TITLE = "TITLE";
    private static final String CONTENT = "CONTENT";


    public static OperationResultFragment newInstance(String title, String content, boolean isSuccess) {
        OperationResultFragment resultFragment = new OperationResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE,title);
        arguments.putString(CONTENT,content);
        arguments.putBoolean(IS_SUCCESS,isSuccess);
        resultFragment.setArguments(arguments);
        return resultFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            mTitle = arguments.getString(TITLE);
            mContent = arguments.getString(CONTENT);
            // A missing IS_SUCCESS entry counts as success. With no arguments at all, mIsSuccess
            // keeps its true default, and title and content stay null.
            mIsSuccess = arguments.getBoolean(IS_SUCCESS,true);
        }

        if (mIsSuccess){
            mIcon.setImageResource(2131231421);
            mTvErrorTitle.setVisibility(View.GONE);
            mTvErrorContent.setVisibility(View.GONE);
            mTvStatus.setText("操作成功");
        }else {
            mIcon.setImageResource(2131231262);
            mTvErrorTitle.setVisibility(View.VISIBLE);
            mTvErrorContent.setVisibility(View.VISIBLE);
            mTvStatus.setText("操作失败");
            // Only the failure branch looks up a message, so mContent is ignored on success.
            mTvErrorContent.setText(OperationErrorResultManager.Companion.getInstance().getErrorMessage(mContent));
        }

        mTvTitle.setText(mTitle);
    }

    @Override
    protected void initView() {
        mIcon = findViewById(R.id.icon);
        mTvTitle = findViewById(R.id.title);
        mTvStatus = findViewById(2131298437);
        mTvErrorTitle = findViewById(2131296983);
        mTvErrorContent = findViewById(2131296979);

        findViewById(2131296460).setOnClickListener(v->{
            getBindingActivity().finish();
        });

        // The dismissal is posted, not run inline, so it happens 100 ms after initView returns, on
        // the main thread.
        ThreadUtils.getMainHandler().postDelayed(()->{
            LogUtils.debug("执行关闭进度框");
            LoadingDialogManager.getInstance().dismissAll();
        },100);
    }

    @Override
    protected int getLayoutId() {
        return 2131493172;
    }
}
