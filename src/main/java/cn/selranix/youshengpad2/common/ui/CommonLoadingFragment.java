/*
 * One shared loading dialog: callers may set a title, then show it, and dismiss it when done.
 * mIsShow is set in show and cleared in dismiss and onDismiss. It makes a second show while the
 * dialog is up a no-op, and it keeps dismiss from reaching the base dialog when nothing is shown.
 */
package cn.selranix.youshengpad2.common.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import cn.selranix.youshengpad2.common.view.CarInfoTopView;
import cn.selranix.youshengpad2.module.dialog.BaseDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.car.lanrovia.dialog.ViewFinder;

public class CommonLoadingFragment extends BaseDialog {

    private boolean mIsShow = false;

    private CommonLoadingFragment() {
        theme = 2131820556;
        gravity = Gravity.TOP;
        setWidth(0);
        // Height in dp is the screen height converted from pixels plus 50, e.g. 1200 px at density
        // 2.0 gives 600 + 50 = 650.
        setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight()) + 50);
    }

    private static class InstanceHolder {
        private static final CommonLoadingFragment instance = new CommonLoadingFragment();
    }

    public static CommonLoadingFragment getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public int intLayoutId() {
        return 2131493147;
    }

    private String mTitle;

    @Override
    public void convertView(ViewFinder holder, BaseDialog dialog) {
        dialog.setOutCancel(true);
        if (!TextUtils.isEmpty(mTitle)){
            holder.setText2(2131299248,mTitle);
        }else {
            holder.setText2(2131299248,"功能执行中");
        }
        CarInfoTopView topView = holder.findView(2131296592);
        topView.refreshCarInfo();

        ImageView ivLoading = holder.findView(2131297395);

        Glide.with(this).load(2131231529).into(ivLoading);
    }

    @Override
    public void dismiss() {
        // The title is cleared on every call, even when the dialog is not showing, so the next
        // show uses the default title unless setTitle is called again.
        mTitle = "";
        if (mIsShow){
            mIsShow = false;
            super.dismiss();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also reached when the dialog is cancelled, which does not go through dismiss().
        mIsShow = false;
        super.onDismiss(dialog);
    }

    public boolean isShow(){
        return mIsShow;
    }

    public CommonLoadingFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    @Override
    public BaseDialog show(FragmentManager manager) {
        if (mIsShow){
            // Callers get null, not the dialog, when it is already shown.
            return null;
        }else {
            mIsShow = true;
            return super.show(manager);
        }

    }
}
