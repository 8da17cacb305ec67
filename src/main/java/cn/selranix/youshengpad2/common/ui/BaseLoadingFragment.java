/*
 * Base for loading screens. initView binds a loading image, a top view, a title and a content
 * text. It plays the loading image through Glide and fills the title from the subclass's
 * setTitle(). canDestory and setCanDestory store and read a flag that nothing in this class reads.
 */
package cn.selranix.youshengpad2.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talmedex.base.base.BaseFragment;

public abstract class BaseLoadingFragment extends BaseFragment {
    protected ImageView mIvLoading;
    protected View mTopCarView;
    protected TextView mTitle;
    protected TextView mTvContent;


    protected boolean mCanDestory;

    @Override
    protected void initView() {
        mIvLoading = findViewById(2131297395);
        mTopCarView = findViewById(2131296592);
        mTitle = findViewById(2131299248);
        mTvContent = findViewById(2131298882);
        Glide.with(this).load(2131231529).into(mIvLoading);
        mTitle.setText(setTitle());
    }

    protected abstract String setTitle();


    @Override
    protected int getLayoutId() {
        return 2131493144;
    }

    public boolean canDestory() {
        return mCanDestory;
    }

    public void setCanDestory(boolean canDestory) {
        mCanDestory = canDestory;
    }

    /**
     * The null check covers calls made before initView has bound mTvContent; such calls are
     * dropped, not queued.
     */
    public void setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
    }
}
