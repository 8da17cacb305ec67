package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.databinding.ReasonPopviewBinding;

/**
 * Full-screen popup for the reason of cancelling an appointment: one of the three preset reasons
 * of reason_popview, or a reason typed into reason_detail. Confirm hands the reason text to the
 * listener and closes the popup.
 */
public class ReasonPopupWindow extends RelativeLayout {

    public interface OnReasonSelectedListener {
        void onSelected(String reason);
    }

    private final ReasonPopviewBinding binding;
    private final PopupWindow popupWindow;
    private TextView selectedReason;
    private OnReasonSelectedListener listener;

    public ReasonPopupWindow(Context context) {
        super(context);
        binding = ReasonPopviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.reasonOne.setOnClickListener(this::onReasonClicked);
        binding.reasonTwo.setOnClickListener(this::onReasonClicked);
        binding.reasonThird.setOnClickListener(this::onReasonClicked);
        binding.reasonDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.reasonDetailNum.setText(String.valueOf(s.length()));
            }
        });
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.blank.setOnClickListener(v -> dismiss());
        binding.sure.setOnClickListener(v -> onConfirmClicked());

        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The keyboard does not resize the popup; setKeyboardVisible moves the content instead.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Single choice among the preset reasons: the tapped one is marked, the others cleared.
     */
    private void onReasonClicked(View view) {
        binding.reasonOne.setSelected(view == binding.reasonOne);
        binding.reasonTwo.setSelected(view == binding.reasonTwo);
        binding.reasonThird.setSelected(view == binding.reasonThird);
        selectedReason = (TextView) view;
    }

    /**
     * A typed reason wins over a preset one. With neither, confirm does nothing.
     */
    private void onConfirmClicked() {
        String reason = binding.reasonDetail.getText().toString().trim();
        if (TextUtils.isEmpty(reason) && selectedReason != null) {
            reason = selectedReason.getText().toString();
        }
        if (TextUtils.isEmpty(reason)) {
            return;
        }
        if (listener != null) {
            listener.onSelected(reason);
        }
        dismiss();
    }

    public void setSelectedItemCallBack(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Lifts the content by the keyboard height while the keyboard shows, and puts it back after.
     */
    public void setKeyboardVisible(boolean visible, int height) {
        binding.contentLayout.setTranslationY(visible ? -height : 0);
    }

    /**
     * Shows the popup at the bottom of the parent's window, or dismisses it if it is showing.
     */
    public ReasonPopupWindow toggle(View parent) {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
