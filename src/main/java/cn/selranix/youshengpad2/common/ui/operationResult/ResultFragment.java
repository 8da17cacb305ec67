/*
 * Operation result screen with separate back, finish and over actions and a caller-supplied tag.
 * newInstance stores the title, content, success flag and tag in arguments. initView binds the
 * views of the layout it shares with OperationResultFragment, wires the click handlers and posts
 * LoadingDialogManager.dismissAll for 100 ms later. initData toggles the icon, texts and which
 * actions are visible by the success flag. The static isVisible flag follows the view from
 * onViewCreated to onStop.
 */
package cn.selranix.youshengpad2.common.ui.operationResult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import cn.selranix.youshengpad2.module.dialog.LoadingDialogManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.talmedex.base.base.BaseFragment;
import com.talmedex.base.utils.FastClickUtils;

import app.log2.LogUtils;

public class ResultFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance: the latest onViewCreated sets it, and any
     * instance's onStop clears it.
     */
    public static boolean isVisible = false;
    public static boolean isFromEcuList = false;
    public static  int functionId = 0;
    private ImageView mIcon;
    private TextView mTvTitle, mTvStatus,mTvErrorTitle,mTvErrorContent,mTvBack,mTvFinsih, mTvOver;

    private boolean mIsSuccess = true;
    private String mTitle;
    private String mContent;

    private static final String IS_SUCCESS = "IS_SUCCESS";
    private static final String TITLE = "TITLE";
    private static final String CONTENT = "CONTENT";
    private String mTag;
    /**
     * Doubles as the log tag and as the Bundle key for the tag argument, so its value must not
     * clash with IS_SUCCESS, TITLE or CONTENT.
     */
    private static final String TAG = "ResultFragment";

    public static ResultFragment newInstance(String title, String content, boolean isSuccess, String tag) {
        ResultFragment resultFragment = new ResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE,title);
        arguments.putString(CONTENT,content);
        arguments.putBoolean(IS_SUCCESS,isSuccess);
        arguments.putString(TAG,tag);
        resultFragment.setArguments(arguments);
        return resultFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            mTitle = arguments.getString(TITLE);
            mContent = arguments.getString(CONTENT);
            mTag = arguments.getString(TAG);
            mIsSuccess = arguments.getBoolean(IS_SUCCESS,true);
        }

        // On success, the finish action is shown and the error title, error content, back and over
        // views are hidden. On failure it is the reverse, and the error text comes from
        // OperationErrorResultManager.
        mIcon.setImageResource(mIsSuccess ? 2131231421 : 2131231262);
        mTvErrorTitle.setVisibility(mIsSuccess ? View.GONE : View.VISIBLE);
        mTvErrorContent.setVisibility(mIsSuccess ? View.GONE : View.VISIBLE);
        mTvBack.setVisibility(mIsSuccess ? View.GONE : View.VISIBLE);
        mTvOver.setVisibility(mIsSuccess ? View.GONE : View.VISIBLE);
        mTvFinsih.setVisibility(mIsSuccess ? View.VISIBLE : View.GONE);
        mTvStatus.setText(mIsSuccess ? "操作成功" : "操作失败");
        mTvErrorContent.setText(mIsSuccess ? "" : OperationErrorResultManager.Companion.getInstance().getErrorMessage(mContent));
        mTvTitle.setText(mTitle);

    }

    @Override
    protected void initView() {
        mIcon = findViewById(R.id.icon);
        mTvTitle = findViewById(R.id.title);
        mTvStatus = findViewById(2131298437);
        mTvBack = findViewById(2131296460);
        mTvFinsih = findViewById(2131298854);
        mTvOver = findViewById(2131298934);
        mTvErrorTitle = findViewById(2131296983);
        mTvErrorContent = findViewById(2131296979);

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters repeated taps so a double tap does not go back twice.
                if (!FastClickUtils.isFastClick()) {
                    onActivityBackPressed();
                }
            }
        });

        mTvFinsih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isFastClick()) {
                    goBack();
                }
            }
        });

        // Over and finish both call goBack, so they act the same; which one is visible depends on
        // the success flag.
        mTvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isFastClick()) {
                    goBack();
                }
            }
        });

        ThreadUtils.getMainHandler().postDelayed(()->{
            LogUtils.debug("执行关闭进度框");
            LoadingDialogManager.getInstance().dismissAll();
        },100);
    }

    private void goBack() {
        // A null or empty tag does nothing, which also keeps the equals calls below from seeing
        // null. Otherwise ECU_VIEWPAGER goes to goReadDtcLoadingPage, ECU_LUST goes to
        // goEcuListPage, and any other value is only logged.
        if (TextUtils.isEmpty(mTag)){
            return;
        }
        LogUtils.info(TAG,"执行 mTag = " + mTag);
        if (mTag.equals("ECU_VIEWPAGER")){
            goReadDtcLoadingPage();
        }else if (mTag.equals("ECU_LUST")){
            goEcuListPage();
        }else {
            LogUtils.info(TAG,"执行goBack");
        }
    }


    private void goReadDtcLoadingPage() {
        LogUtils.info(TAG,"执行goReadDtcLoadingPage");
    }


    private void goEcuListPage() {
        LogUtils.info(TAG,"执行goEcuListPage");


    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisible = true;
    }

    @Override
    protected int getLayoutId() {
        return 2131493172;
    }
}
