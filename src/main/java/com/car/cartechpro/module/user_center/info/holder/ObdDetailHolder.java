/*
 * Binds one OBD device row: its name, a masked uuid, a type label, and a badge when it is the
 * currently connected device. It also handles the row's edit and unbind buttons. Binding chooses
 * the label, colors and visible buttons from the device's out_type and obd_type_tag and the item's
 * state. Renaming sends the new name through ApiClient and, on success, writes it both to the
 * LoginManager cache and to the visible name. Unbind only opens a dialog when the user is logged
 * in.
 */
package com.car.cartechpro.module.user_center.info.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.car.cartechpro.R;
import com.car.cartechpro.loading.CommonDialogs;
import com.car.cartechpro.module.user_center.info.item.ObdItem;
import com.car.cartechpro.module.user_center.login.data.LoginManager;
import com.car.datareport.DataReporter;
import com.lanrovia.interfaces.data.ObdModifyData;
import com.lanrovia.interfaces.response.YSResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.common.ApiClient;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.connect.CarConnectManager;

public class ObdDetailHolder extends BaseViewHolder<ObdItem> implements View.OnClickListener {
    private TextView typeLabel;
    private TextView nameText;
    private TextView uuidText;
    private TextView descText;
    private AlphaTextView editButton;
    private TextView unbindButton;
    private LinearLayout actionLayout;
    private TextView currentBadge;

    public ObdDetailHolder(View itemView) {
        super(itemView);
        typeLabel = itemView.findViewById(R.id.tv_obd_type);
        nameText = itemView.findViewById(R.id.tv_obd_name);
        descText = itemView.findViewById(R.id.tv_obd_desc);
        uuidText = itemView.findViewById(R.id.tv_obd_uuid);
        editButton = itemView.findViewById(R.id.atv_edit);
        unbindButton = itemView.findViewById(R.id.tv_delete);
        currentBadge = itemView.findViewById(R.id.tv_current);
        actionLayout = itemView.findViewById(R.id.ll_action);
    }

    /**
     * Returns silently when not logged in; otherwise the unbind dialog receives the bound device's
     * uuid.
     */
    private void confirmDelete() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        CommonDialogs.showUnbindDialog(g_2.getObd().uuid);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id because this holder is the single listener for both buttons; each
        // branch reports its own event before acting.
        switch (v.getId()) {
            case R.id.tv_delete:
                DataReporter.getInstance().createEvent().report(1708);
                confirmDelete();
                break;
            case R.id.atv_edit:
                DataReporter.getInstance().createEvent().report(1707);
                showRenameDialog();
                break;
        }
    }

    private void showRenameDialog() {
        // The input dialog is prefilled with the displayed name, which can be the untitled
        // placeholder rather than a stored name.
        CommonDialogs.showInputDialog(nameText.getText().toString(), new CommonDialogs.InputCallback() {
            @Override
            public void onInput(final AlertDialog dialog, final String result) {
                ObdModifyData modifyData = new ObdModifyData();
                modifyData.uuid = g_2.getObd().uuid;
                modifyData.name = result;
                // A false return is handled after this call by dismissing the dialog and showing
                // the network-error toast.
                boolean isSuccess = ApiClient.modifyObd(modifyData, new ApiClient.ApiCallback<Object>() {
                    @Override
                    public void onResponse(YSResponse<Object> response) {
                        if (response.isSuccess()) {
                            dialog.dismiss();
                            ToastUtil.show(f.getString(R.string.rename_success));
                            // The cached name is updated alongside the visible text, since the
                            // lists on these screens are built from LoginManager data.
                            LoginManager.getInstance().updateObdName(g_2.getObd().uuid, result);

                            nameText.setText(result);

                        } else {
                            // A non-success response is routed into onError with its error code,
                            // so both failure paths share the dismiss and toast steps.
                            onError(response.errcode.intValue(), response.message);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialog.dismiss();
                        // Error code 1001 closes the dialog without a toast; any other code shows
                        // the server message.
                        if (errorCode != 1001) {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }
                });
                if (!isSuccess) {
                    dialog.dismiss();
                    ToastUtil.show(R.string.network_anomaly);
                }
            }
        });
    }

    @Override
    public void a(ObdItem me) {
        super.a(me);
        // Listeners are set on every bind, with this holder handling both buttons.
        editButton.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
        // Reset to visible on each bind because the DIY branch below may hide it, and a recycled
        // holder would otherwise keep it hidden.
        actionLayout.setVisibility(View.VISIBLE);
        // TextUtils.equals treats two nulls as equal, so a null connected uuid also matches a
        // device whose uuid is null.
        if (TextUtils.equals(CarConnectManager.getInstance().getConnectedUuid(), me.getObd().uuid)) {
            currentBadge.setVisibility(View.VISIBLE);
        } else {
            currentBadge.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(me.getObd().name)) {
            nameText.setText(R.string.untitled);
        } else {
            nameText.setText(me.getObd().name);
        }
        String uuid = TextUtils.isEmpty(me.getObd().uuid) ? "" : me.getObd().uuid;
        // Mask the middle of long ids, keeping the first and last four characters
        if (uuid.length() >= 8) {
            // For example, "ABCDEFGHIJ" becomes "ABCD******GHIJ". An id of exactly eight
            // characters also gets six stars, and shorter ids are shown in full.
            uuid = uuid.substring(0, 4) + "******" + uuid.substring(uuid.length() - 4);
        }
        uuidText.setText(f.getString(R.string.obd_uuid, uuid));

        // out_type is a string parsed at each comparison, so a non-numeric value throws
        // NumberFormatException here. Value 1 gets the red label with only the edit button shown.
        if (1 == Integer.parseInt(me.getObd().out_type)) {
            typeLabel.setText(R.string.ysd_obd);
            typeLabel.setBackgroundResource(R.drawable.obd_label_bg_red);
            nameText.setTextColor(f.getResources().getColor(R.color.common_text_white));
            nameText.setBackgroundResource(R.drawable.obd_detail_text_bg);
            editButton.setVisibility(View.VISIBLE);
            descText.setVisibility(View.GONE);
            unbindButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        } else if (2 == Integer.parseInt(me.getObd().out_type)) {
            // Within out_type 2, obd_type_tag 1 gets the red commercial style with edit shown. Any
            // other tag gets the blue DIY style with the description visible.
            if (1 == me.getObd().obd_type_tag) {
                typeLabel.setText(R.string.commercial_obd);
                typeLabel.setBackgroundResource(R.drawable.obd_label_bg_red);
                nameText.setTextColor(f.getResources().getColor(R.color.common_text_white));
                nameText.setBackgroundResource(R.drawable.obd_detail_text_bg);

                unbindButton.setVisibility(View.GONE);
                descText.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
            } else {
                typeLabel.setText(R.string.diy_obd);
                typeLabel.setBackgroundResource(R.drawable.obd_label_bg_blue);
                nameText.setTextColor(f.getResources().getColor(R.color.common_blue));
                // The name background differs between night and day mode, read at each bind.
                nameText.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.obd_detail_text_bg5 : R.drawable.obd_detail_text_bg4);
                unbindButton.setVisibility(View.GONE);
                descText.setVisibility(View.VISIBLE);
                descText.setText(me.getDescription());
                // States 1 and 2 keep the edit button; any other state hides the whole action row.
                if (1 == me.getState() || 2 == me.getState()) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    actionLayout.setVisibility(View.GONE);
                    editButton.setVisibility(View.GONE);
                }
            }

        }
    }
}
