/*
 * Loading dialog with a light dim that outside taps cannot close, showing a tip text. setTips
 * stores the text before showing, and convertView writes it into the tip view when the layout is
 * inflated. refreshTips changes the text of the inflated view later and does nothing before
 * inflation. The tip is saved and restored under KEY_TIPS together with the base dialog settings.
 */
package cn.selranix.youshengpad2.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.dialog.ViewFinder;

public class TipsLoadingDialog extends BaseDialog {
    static final String KEY_TIPS = "KEY_TIPS";
    private String mTips;
    private TextView tipsTv;

    @Override
    public int intLayoutId() {
        return 2131493124;
    }

    @Override
    public void convertView(ViewFinder viewFinder, BaseDialog baseDialog) {
        baseDialog.setDimAmount(0.2f);
        baseDialog.setOutCancel(false);
        tipsTv = (TextView) viewFinder.findView(2131299045);
        if (!TextUtils.isEmpty(mTips)) {
            viewFinder.setText2(2131299045, mTips);
        }
    }

    public TipsLoadingDialog setTips(String tips) {
        this.mTips = tips;
        return this;
    }

    public void refreshTips(String tips) {
        if (null != tipsTv) {
            tipsTv.setText(tips);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mTips = savedInstanceState.getString(KEY_TIPS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TIPS, mTips);

    }
}
