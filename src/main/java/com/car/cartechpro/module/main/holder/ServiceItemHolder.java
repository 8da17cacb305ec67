/*
 * Binds one merchant service to a list row, showing its title, subtitle, content and a
 * purchase-state label, and routes taps through login checks. A tap on the action label goes
 * straight to purchaseService. That method walks a fixed chain of gates: company, certification,
 * company role and remote-service permission. It stops at the first gate that fails and shows a
 * dialog; if all pass, it opens the purchase, expiry or detail path by status. A tap on the row
 * goes through handleItemClick instead. Dialogs and context come from ActivityStack rather than
 * from the row's view.
 */
package com.car.cartechpro.module.main.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.car.cartechpro.R;
import com.car.cartechpro.common.CommonDialogs;
import com.car.cartechpro.common.AppRouter;
import com.car.cartechpro.module.main.model.MerchantServiceItem;
import com.car.cartechpro.module.main.util.MessageDialog;
import com.car.cartechpro.module.main.util.ViewHelper;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.module.user_center.login.manager.LoginListener;
import com.lanrovia.interfaces.info.ValueAddedInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.util.ActivityStack;

public class ServiceItemHolder extends BaseViewHolder<MerchantServiceItem> {

    private LinearLayout itemLayout;
    private TextView titleTV;
    private TextView subTitleTV;
    private TextView contentTV;
    private TextView actionTV;

    public ServiceItemHolder(View itemView) {
        super(itemView);

        itemLayout = itemView.findViewById(R.id.layoutItem);
        titleTV = itemView.findViewById(R.id.tvTitle);
        subTitleTV = itemView.findViewById(R.id.tvSubTitle);
        contentTV = itemView.findViewById(R.id.tvContent);
        actionTV = itemView.findViewById(R.id.tvAction);
        TextView statusTV = itemView.findViewById(R.id.tvStatus);



    }
    /**
     * Returns silently when logged out. After checkLogin reports status 0, a PURCHASE item is sent
     * through purchaseService's gates, and a HAD_PURCHASED item opens its detail page only when
     * the user has a company. Any other status, such as BAN_PURCHASE, does nothing on a row tap.
     */
    private void handleItemClick(MerchantServiceItem item){
        if (!LoginManager.getInstance().isLoggedIn()){
            return;
        }
        LoginManager.getInstance().checkLogin(new LoginListener() {
            @Override
            public void onResult(int status) {
                if (status == 0){
                    if (item.getStatus().equals(ValueAddedInfo.PURCHASE)){
                        purchaseService(item);
                    }
                    if (item.getStatus().equals(ValueAddedInfo.HAD_PURCHASED)){
                        if (LoginManager.getInstance().hasCompany()){
                            AppRouter.openServiceDetail(item.getServiceInfo().id);
                        }
                    }
                }
            }
        });
    }
    /**
     * Uses the top activity for both the dialog and its strings, so an activity must be on the
     * stack. Only a confirm (not cancelled) opens certification, passing the current company id as
     * a string.
     */
    public void showAuthDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        CommonDialogs.showConfirmDialog(activity, activity.getString(R.string.common_hint), null, "需进行认证后，才可购买及使用", activity.getString(R.string.common_cancle), "去认证", new CommonDialogs.ConfirmCallback() {
            @Override
            public void onClick(AlertDialog dialog, boolean isCancelled) {
                if (!isCancelled) {
                    AppRouter.openCertification(LoginManager.getInstance().getCompanyId().toString());
                }
            }
        });
    }
    /**
     * Gates run in this order and each one returns after showing its dialog, so at most one dialog
     * appears per tap. The permission dialogs ignore their result.
     */
    private void purchaseService(MerchantServiceItem item) {
        LoginManager.getInstance().checkLogin(new LoginListener() {
            @Override
            public void onResult(int status) {
                if (status == 0){
                    Context context = ActivityStack.getInstance().getContext();
                    // A user without a company is stopped here before any certification or role
                    // checks are read.
                    if (!LoginManager.getInstance().hasCompany()) {
                        CommonDialogs.showPermissionDialog("RemoteService", new CommonDialogs.ResultListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                            }
                        });
                        return;
                    }

                   // For company users who are not yet certified: when certification is required
                   // and the item is not already bought, ask them to certify.
                   if (!LoginManager.getInstance().isCertified()&&!LoginManager.getInstance().isPersonalUser()&&LoginManager.getInstance().isCertificationRequired() && !item.getStatus().equals(ValueAddedInfo.HAD_PURCHASED) ){
                       showAuthDialog();
                       return ;
                   }

                   // Normal-role company users cannot buy, so they get a failure message, but they
                   // may still reach items they already own.
                   if (LoginManager.getInstance().getCompanyInfo().isRoleNormal()&&!LoginManager.getInstance().isPersonalUser() && !item.getStatus().equals(ValueAddedInfo.HAD_PURCHASED) ){
                       MessageDialog.show(context.getResources().getString(R.string.common_remote_service_fail),    context.getResources().getString(R.string.common_remote_service_may_not_expired) , new CommonDialogs.ConfirmCallback() {
                           @Override
                           public void onClick(AlertDialog dialog, boolean isCancelled) {
                               dialog.dismiss();
                           }
                       });
                       return;
                   }
                   // Certified company users still need remote-service permission to buy an item
                   // they do not own.
                   if ( LoginManager.getInstance().isCertified()&&!LoginManager.getInstance().isPersonalUser() &&LoginManager.getInstance().isCertificationRequired() && !LoginManager.getInstance().hasRemoteServicePermission() && !item.getStatus().equals(ValueAddedInfo.HAD_PURCHASED)){
                       CommonDialogs.showPermissionDialog("RemoteService", new CommonDialogs.ResultListener() {
                           @Override
                           public void onResult(boolean isSuccess) {
                           }
                       });
                       return;
                   }
                   // Unlike the gates above, this check also applies to items already bought, so a
                   // personal user without permission cannot even open the detail page.
                   if (LoginManager.getInstance().isPersonalUser() && !LoginManager.getInstance().hasRemoteServicePermission()) {
                       CommonDialogs.showPermissionDialog("RemoteService", new CommonDialogs.ResultListener() {
                           @Override
                           public void onResult(boolean isSuccess) {
                           }
                       });
                       return;
                   }
                   // Final routing by status: BAN_PURCHASE shows the expired message, PURCHASE
                   // opens the purchase page, and any other value (for example HAD_PURCHASED)
                   // opens the detail page.
                   if (item.getStatus().equals(ValueAddedInfo.BAN_PURCHASE)){
                       MessageDialog.show(context.getResources().getString(R.string.common_remote_service_expired_title), context.getResources().getString(R.string.common_remote_service_have_expired),  new CommonDialogs.ConfirmCallback() {
                           @Override
                           public void onClick(AlertDialog dialog, boolean isCancelled) {
                               dialog.dismiss();
                           }
                       });

                   }else if (item.getStatus().equals(ValueAddedInfo.PURCHASE)){
                       AppRouter.openServicePurchase(item.getServiceInfo().id);

                   }else {

                        AppRouter.openServiceDetail(item.getServiceInfo().id);

                   }


                }
            }
        });
    }

    /**
     * Status must be non-null because equals is called on it. BAN_PURCHASE and PURCHASE get their
     * own labels, and every other value falls back to the "purchased" label.
     */
    public String getStatusText(String status){
        String statusStr = "已购买";
        if (status.equals(ValueAddedInfo.BAN_PURCHASE)){
            statusStr = "不可购买";
        }else if (status.equals(ValueAddedInfo.PURCHASE)){
            statusStr = "购买";
        }
        return statusStr;
    }

    @Override
    public void a(MerchantServiceItem item) {
        super.a(item);

        titleTV.setText(item.getTitle());
        subTitleTV.setText(item.getSubTitle());
        contentTV.setText(item.getContent());
        actionTV.setText(getStatusText(item.getStatus()));
        // Listeners are set again on each bind, so a recycled row always acts on the item it
        // currently shows.
        actionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseService(item);
            }
        });

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(item);
            }
        });
        // The background is chosen from serviceInfo.is_buy, while the label text comes from
        // item.getStatus(), so the two are read from different fields.
        if (item.getServiceInfo().is_buy.equals(ValueAddedInfo.PURCHASE)){ {
            actionTV.setBackgroundResource(R.drawable.ic_purchase);
        }}else if (item.getServiceInfo().is_buy.equals(ValueAddedInfo.BAN_PURCHASE)){
            actionTV.setBackgroundResource(R.drawable.ic_ban_purchase);
        }else {
            actionTV.setBackgroundResource(R.drawable.ic_had_purchased);
        }

        ViewHelper.applyStyle(itemLayout);
    }
}
