/*
 * Binds the remote-service section header row. It sets the status text colour by night mode and
 * the action label colour by login and company state. A click on the action label passes a login
 * check and then either opens the remote service page or shows a permission dialog.
 */
package com.car.cartechpro.module.main.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.cartechpro.R;
import com.car.cartechpro.data.list.item.SectionHeaderItem;
import com.car.cartechpro.common.CommonDialogs;
import com.car.cartechpro.common.AppRouter;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.module.user_center.login.manager.LoginListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.util.ActivityStack;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class ServiceStaticViewHolder extends BaseViewHolder<SectionHeaderItem> {

    private TextView statusTV;
    private TextView actionTV;

    public ServiceStaticViewHolder(View itemView) {
        super(itemView);

        actionTV = itemView.findViewById(R.id.tv_service_action);
        statusTV = itemView.findViewById(R.id.tv_service_status);
        LinearLayout serviceLayout = itemView.findViewById(R.id.layout_service);


    }

    @Override
    public void a(SectionHeaderItem item) {
        super.a(item);

        // Day and night modes swap between color_12 and color_f0. The resources come from
        // ActivityStack's context, not from the view.
        statusTV.setTextColor(ActivityStack.getInstance().getContext().getResources().getColor(NightModeConfig.isNightMode ? R.color.color_f0 : R.color.color_12));
        // The listener is registered on every bind, and the login check runs at click time, not at
        // bind time.
        actionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().checkLogin(new LoginListener() {
                    @Override
                    public void onResult(int status) {
                        if(status == 0) {
                            onRemoteServiceClick();
                        }
                    }
                });
            }
        });
        // Logged-out users get the same neutral colour as company users and skip the company
        // check.
        if (!LoginManager.getInstance().isLoggedIn()){
            actionTV.setTextColor(ActivityStack.getInstance().getContext().getResources().getColor( NightModeConfig.isNightMode ?R.color.color_f0 : R.color.color_12));
            return;
        }
        if (LoginManager.getInstance().hasCompany()){

            actionTV.setTextColor(ActivityStack.getInstance().getContext().getResources().getColor( NightModeConfig.isNightMode ?R.color.color_f0 : R.color.color_12));
        }else {
            // Logged-in users without a company get the highlighted colour (color_2A85FF by day)
            // that marks the action as still open to them.
            actionTV.setTextColor(ActivityStack.getInstance().getContext().getResources().getColor( NightModeConfig.isNightMode ?R.color.color_12 : R.color.color_2A85FF));
        }

    }

    /**
     * A company opens the remote service page directly; otherwise a permission dialog is shown and
     * its result is ignored.
     */
    private void onRemoteServiceClick() {
        if (LoginManager.getInstance().hasCompany()) {
            AppRouter.openRemoteService();
        } else {
            CommonDialogs.showPermissionDialog("RemoteService", new CommonDialogs.ResultListener() {
                @Override
                public void onResult(boolean isSuccess) {

                }
            });
        }
    }

}
