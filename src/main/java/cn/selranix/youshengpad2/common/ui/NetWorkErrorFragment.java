/*
 * Error screen whose message comes from the arguments packed by newInstance, and whose clickable
 * view runs onActivityBackPressed on the host.
 */
package cn.selranix.youshengpad2.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talmedex.base.base.BaseFragment;

public class NetWorkErrorFragment extends BaseFragment {
    public static final String CONTENT = "CONTENT";
    private TextView mErrorContent;

    public static NetWorkErrorFragment newInstance(String content) {

        NetWorkErrorFragment networkerrorFragment = new NetWorkErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT,content);
        networkerrorFragment.setArguments(bundle);
        return networkerrorFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            String errorContent = arguments.getString(CONTENT);
            // An absent or empty message leaves the layout's own text in place. mErrorContent is
            // bound in initView, so this needs initView to have run first.
            if (!TextUtils.isEmpty(errorContent)){
                mErrorContent.setText(errorContent);
            }
        }
    }

    @Override
    protected void initView() {
        mErrorContent = findViewById(2131299083);
        findViewById(2131296460).setOnClickListener(view -> {
            onActivityBackPressed();
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131493169;
    }

}
