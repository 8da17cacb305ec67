/*
 * Shows the dialog_read_parser_car_failed layout as a dialog configured through chained setters
 * that each return this. The setters only store a title, button texts, a close-icon flag and click
 * callbacks in fields. convertView reads those fields once to fill the views and wire the
 * handlers, so changes made after it runs do not reach the screen. onStart then sizes the window
 * to full width and the default display's height.
 */
package com.car.lanrovia.dialog;

import cn.selranix.youshengpad2.module.dialog.BaseDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;

public class ParserCarFailDialog extends BaseDialog {
    private ClickListener mCancelListener;
    private ClickListener mConfirmListener;
    private String strFail;
    private String strContent;
    private String strCancel;
    private String strConfirm;
    /**
     * Defaults to true, so the close icon shows unless setCloseIvVisibility(false) is called.
     * Hiding it does not remove the view_close click handler.
     */
    private boolean isShowCloseIv = true;
    private ImageView ivFail;
    private ImageView ivClose;
    private View viewClose;
    private TextView tvFail;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ClickListener mCloseListener;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_read_parser_car_failed;
    }

    @Override
    public void convertView(ViewFinder holder, BaseDialog dialog) {
        setOutCancel(false);
        ivFail = (ImageView) holder.findView(R.id.iv_fail);
        ivClose = (ImageView) holder.findView(R.id.iv_close);
        viewClose = holder.findView(R.id.view_close);
        tvFail = (TextView) holder.findView(R.id.tv_fail);
        tvCancel = (TextView) holder.findView(R.id.tv_cancel);
        tvConfirm = (TextView) holder.findView(R.id.tv_confirm);

        // Null or empty strings leave the layout's own text in place, so an empty string cannot
        // clear a label.
        if (!TextUtils.isEmpty(strFail)) {
            tvFail.setText(strFail);
        }

        if (!TextUtils.isEmpty(strCancel)) {
            tvCancel.setText(strCancel);
        }

        if (!TextUtils.isEmpty(strConfirm)) {
            tvConfirm.setText(strConfirm);
        }
        ivClose.setVisibility(isShowCloseIv ? View.VISIBLE : View.GONE);

        // With no cancel listener, no handler is set, so tapping cancel neither calls back nor
        // dismisses.
        if (mCancelListener != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismissal. Dismissing with state loss avoids the
                    // exception a plain dismiss throws after the host's state is saved.
                    mCancelListener.onClick(dialog);
                    dismissAllowingStateLoss();
                }
            });
        }
        if (mConfirmListener != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmListener.onClick(dialog);
                    dismissAllowingStateLoss();
                }
            });
        }
        // The close handler is wired even with no listener. Unlike cancel and confirm, it
        // dismisses first and only then notifies mCloseListener.
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                if (mCloseListener != null) {
                    mCloseListener.onClick(dialog);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        // Takes metrics of the default display from the hosting activity. For example, a reported
        // height of 1200 pixels gives the window a height of 1200 and a width matching its parent.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels);
    }

    /**
     * The title is stored only; convertView applies it to tv_fail when it is non-empty.
     */
    public ParserCarFailDialog setFailText(String strFail) {
        this.strFail = strFail;
        return this;
    }

    public ParserCarFailDialog setFailTextContent(String strContent) {
        this.strContent = strContent;
        return this;
    }

    public ParserCarFailDialog setCancelText(String strCancel) {
        this.strCancel = strCancel;
        return this;
    }

    public ParserCarFailDialog setConfirmText(String strConfirm) {
        this.strConfirm = strConfirm;
        return this;
    }

    public ParserCarFailDialog setCancelTextClickListener(ClickListener mCancelClickListener) {
        mCancelListener = mCancelClickListener;
        return this;
    }

    public ParserCarFailDialog setConfirmTextClickListener(ClickListener mConfirmClickListener) {
        mConfirmListener = mConfirmClickListener;
        return this;
    }

    /**
     * The flag only affects the icon's visibility when convertView runs; true gives VISIBLE and
     * false gives GONE.
     */
    public ParserCarFailDialog setCloseIvVisibility(boolean isShowCloseIv) {
        this.isShowCloseIv = isShowCloseIv;
        return this;
    }

    public ParserCarFailDialog setCloseClickListener(ClickListener mCloseClickListener) {
        this.mCloseListener = mCloseClickListener;
        return this;
    }

    /**
     * The callback shared by cancel, confirm and close; it receives the dialog instance that
     * convertView was given.
     */
    public interface ClickListener {
        void onClick(BaseDialog dialog);
    }
}
