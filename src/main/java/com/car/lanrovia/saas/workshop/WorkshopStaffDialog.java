/*
 * Builds a non-cancelable dialog for choosing maintenance staff and one quality-check staff
 * member, and passes the choices to a listener held through a WeakReference. The caller constructs
 * the dialog, then calls show2 to inflate the layout and bind the views. It then feeds picks back
 * through setMaintainStaffs and setQcStaff after the listener's select callbacks fire. Confirm
 * needs at least one maintenance staff; it passes both choices and qcRequired to the listener,
 * then dismisses. Dismissing drops the context and the listener, so an instance serves one
 * showing.
 */
package com.car.lanrovia.saas.workshop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.legacy.v4.R;

import com.lanrovia.interfaces.saas.struct.Staff;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WorkshopStaffDialog {
    private Context context;
    private AlertDialog dialog;

    /**
     * Cleared and set to null on dismiss. Every use checks both the reference and its target,
     * because the dialog may be closed or the listener may no longer be reachable.
     */
    public WeakReference<WorkshopStaffDialogListener> listenerRef;


    private NightTextView maintainStaffNameText;
    private NightTextView qcStaffNameText;
    /**
     * The dialog's own list of chosen maintenance staff; only setMaintainStaffs fills it.
     */
    private List<Staff> maintainStaffList = new ArrayList();
    private Staff qcStaff;
    /**
     * Set by the caller and passed unchanged to sendWorkDialogDidSelectStaff.
     */
    public boolean qcRequired = false;

    public WorkshopStaffDialog(Activity ctx, WorkshopStaffDialogListener listener) {
        context = ctx;
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Cleanup runs only if show2 has created a dialog. After it runs, the click handlers no longer
     * reach a listener.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            context = null;
            if (listenerRef != null) {
                listenerRef.clear();
                listenerRef = null;
            }
        }
    }

    private void onLeftClick(View v) {
        dismissDialog();
    }

    private void onConfirmClick(View v) {
        // With no maintenance staff chosen, the dialog shows a toast and stays open. A missing
        // qcStaff is allowed and is passed on as null.
        if (maintainStaffList.isEmpty()) {
            ToastUtil.toastText(2131755737);
            return;
        }

        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().sendWorkDialogDidSelectStaff(maintainStaffList, qcStaff, qcRequired);
        }
        dismissDialog();
    }

    private void onMaintainClick(View v) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().sendWorkDialogDidClickSelectMaintainStaff(maintainStaffList);

        }
    }

    private void onQcClick(View v) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().sendWorkDialogDidClickSelectQcStaff(qcStaff);

        }
    }

    /**
     * Call show2 first, because maintainStaffNameText is bound there. Null is ignored and keeps
     * the previous choice, while an empty list clears both the list and the text. The internal
     * list is cleared before staffs is read, so staffs must be a different object from the list
     * handed out by onMaintainClick. Names are joined with commas: two staff named A and B show as
     * "A,B".
     */
    public void setMaintainStaffs(List<Staff> staffs) {
        if (staffs == null) {
            return;
        }
        maintainStaffList.clear();
        if (staffs.isEmpty()) {
            maintainStaffNameText.setText("");
        } else {
            String text = "";
            boolean first = true;
            for (Staff staff : staffs) {
                if (first) {
                    text = staff.name;
                    first = false;
                } else {
                    text += ("," + staff.name);
                }
            }
            maintainStaffNameText.setText(text);
            maintainStaffList.addAll(staffs);
        }
    }

    /**
     * Also needs show2 first. Null clears both the stored choice and the shown name.
     */
    public void setQcStaff(Staff staff) {
        qcStaff = staff;
        if (staff == null) {
            qcStaffNameText.setText("");
        } else {
            qcStaffNameText.setText(staff.name);
        }
    }


    public void show2(Activity ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(2131493546);
        dialog = builder.create();
        // Views are looked up only after show(), because the AlertDialog installs its content view
        // when it is first shown.
        dialog.show();

        if (NightModeConfig.isNightMode) {
            dialog.getWindow().setBackgroundDrawableResource(2131232345);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(2131232368);
        }
        dialog.getWindow().setLayout(ScreenUtils.dpToPxInt(ctx, 270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps cannot close the dialog, so only the left and right
        // buttons end it.
        dialog.setCancelable(false);

        maintainStaffNameText = dialog.findViewById(2131297652);
        qcStaffNameText = dialog.findViewById(2131298031);


        dialog.findViewById(R.id.left).setOnClickListener(this::onLeftClick);
        dialog.findViewById(R.id.right).setOnClickListener(this::onConfirmClick);
        dialog.findViewById(2131297653).setOnClickListener(this::onMaintainClick);
        dialog.findViewById(2131298032).setOnClickListener(this::onQcClick);

        if (NightModeConfig.isNightMode) {
            maintainStaffNameText.setHintTextColor(ctx.getResources().getColor(2131099799));
            maintainStaffNameText.setTextColor(context.getResources().getColor(2131099843));
            qcStaffNameText.setTextColor(context.getResources().getColor(2131099843));
            qcStaffNameText.setHintTextColor(ctx.getResources().getColor(2131099799));
        } else {
            maintainStaffNameText.setHintTextColor(ctx.getResources().getColor(2131099823));
            qcStaffNameText.setHintTextColor(ctx.getResources().getColor(2131099823));
            maintainStaffNameText.setTextColor(context.getResources().getColor(2131099769));
            qcStaffNameText.setTextColor(context.getResources().getColor(2131099769));
        }
    }


    public interface WorkshopStaffDialogListener {
        void sendWorkDialogDidSelectStaff(List<Staff> maintainStaffList, Staff qcStaff, boolean needQuality);

        void sendWorkDialogDidClickSelectQcStaff(Staff qcStaff);

        void sendWorkDialogDidClickSelectMaintainStaff(List<Staff> maintainStaffList);

    }
}
