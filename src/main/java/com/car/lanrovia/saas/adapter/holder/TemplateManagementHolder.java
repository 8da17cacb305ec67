/*
 * Lists an item template with an import button. A tap passes through a one-second ClickUtils check
 * and then opens a confirmation dialog whose title includes the template name. Confirming sends
 * importItems with the template's id. On success the top activity is given result 1 and finished;
 * errors are toasted with the server message.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.ItemImportData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.struct.ItemTemplate;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.TemplateItem;

import app.saas.SaasRestApiAccessor;

public class TemplateManagementHolder extends BaseViewHolder<TemplateItem> {
    private TextView mTitle;
    private TextView mInput;

    public TemplateManagementHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mInput = (TextView) itemView.findViewById(2131297239);
    }

    /**
     * The result and finish calls act on the top activity at the time the response arrives, not on
     * the one that held this row when it was tapped.
     */
    private void input(ItemTemplate template){
        SaasRestApiAccessor.importItems(new ItemImportData(template.id), new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    ApplicationUtils.getInstance().getTopActivity().setResult(1);
                    ApplicationUtils.getInstance().getTopActivity().finish();
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    @Override
    public void setData(TemplateItem item) {
        super.setData(item);
        mTitle.setText(item.getTemplate().name);
        mInput.setOnClickListener((v) -> {
            // Returns early when ClickUtils.isFastClick(1000) reports a rapid repeat, so quick
            // double taps do not stack dialogs.
            if (ClickUtils.isFastClick(1000)) {
                return;
            }
            // The title resource is formatted with the template name. The import runs only when
            // the callback's which is false.
            DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(2131755790, item.getTemplate().name),
                    getString(2131755224),
                    getString(2131755147),
                    (dialog, which) -> {
                        if (!which) {
                            input(item.getTemplate());
                        }
                    });
        });
    }
}
