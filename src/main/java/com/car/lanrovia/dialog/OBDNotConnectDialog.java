/*
 * Shows a full-screen prompt with cancel, confirm and close controls, and reports cancel and
 * confirm to a ConnectChoiceListener. The listener is read only when convertView wires the views,
 * so setClickListener must come first; it returns this so the call can be chained. onStart then
 * stretches the window to full width and to the display's pixel height.
 */
package com.car.lanrovia.dialog;

import cn.selranix.youshengpad2.module.dialog.BaseDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;

public class OBDNotConnectDialog extends BaseDialog {
    private TextView tvCancel, tvConfirm;
    private ImageView ivClose;
    private ConnectChoiceListener mListener;

    @Override
    public void convertView(ViewFinder finder, BaseDialog dialog) {
        setOutCancel(false);

        ivClose = finder.findView(R.id.iv_close);
        tvCancel = finder.findView(R.id.tv_cancel);
        tvConfirm = finder.findView(R.id.tv_confirm);

        // Without a listener, cancel and confirm get no click handlers and do nothing, while close
        // still dismisses the dialog.
        if (mListener != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the callback sees the
                    // dialog already closing.
                    dismiss();
                    mListener.onCancel();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mListener.onConfirm();
                }
            });
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // Height is taken from the measured display pixels, so a 720-pixel-high display gives a
        // 720-pixel-high window.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
    }

    public OBDNotConnectDialog setClickListener(ConnectChoiceListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_goto_connect;
    }

    public interface ConnectChoiceListener {
        void onCancel();

        void onConfirm();
    }

}
