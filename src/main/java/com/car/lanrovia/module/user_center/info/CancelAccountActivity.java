package com.car.lanrovia.module.user_center.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.api.RestApiAccessor;
import app.login.model.LoginModel;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ToastUtil;

/**
 * Runs the account-cancellation screen. The title shows the masked mobile number, and Next Step
 * opens a confirm dialog. Only the non-left choice calls RestApiAccessor.cancelAccount, with a
 * loading dialog shown first. The loading dialog is dismissed on each exit path: a request that is
 * not dispatched, a failure callback, or a success. A successful response toasts and logs the user
 * out through LoginModel.
 */
public class CancelAccountActivity  extends BaseActivity {
    private final static String TAG = "CancelAccountActivity";

    private TitleBar mTitleBar;
    private TextView mTitle;
    private TextView mNextStep;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cancel_account_activity);

        mTitleBar = findViewById(R.id.title_bar);
        mTitle = findViewById(R.id.title);
        mNextStep = findViewById(R.id.next_step);

        mTitleBar.setTitle(R.string.cancel_account);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The masked mobile from LoginModel fills the format argument of cancel_account_tip.
        mTitle.setText(getString(R.string.cancel_account_tip, LoginModel.getInstance2().getMaskedMobile()));

        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDataConfirm(CancelAccountActivity.this, new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog dialog, boolean left) {
                        dialog.dismiss();
                        // The dialog is dismissed for both buttons, but only the right-hand one
                        // goes on to cancel the account.
                        if (!left) {
                            DialogUtils.showDefaultLoading();

                            // The returned flag reports whether the request was sent; false is
                            // handled just below with a net_busy toast, since no callback is
                            // relied on then.
                            boolean result = RestApiAccessor.cancelAccount(new RestApiAccessor.ResponseCallback<Object>() {

                                @Override
                                public boolean isCancelled() {
                                    return false;
                                }


                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    DialogUtils.dismissOnlyLoadingDialog();
                                    // Failures with code 1001 dismiss the loading dialog without a
                                    // toast; any other code shows errorMsg.
                                    if (code != 1001) {
                                        ToastUtil.toastText(errorMsg);
                                    }
                                }

                                @Override
                                public void onSuccess(YSResponse<Object> response) {
                                    // A delivered response whose body is not successful is routed
                                    // to onFailure with its errcode and message, so the 1001 rule
                                    // applies there too.
                                    if (response.isSuccess()) {
                                        DialogUtils.dismissOnlyLoadingDialog();
                                        ToastUtil.toastText(R.string.cancel_account_success);
                                        LoginModel.getInstance2().logout();
                                    } else {
                                        onFailure(response.errcode, response.message);
                                    }
                                }

                            });

                            if (!result) {
                                DialogUtils.dismissOnlyLoadingDialog();
                                ToastUtil.toastText(R.string.net_busy);
                            }

                        }
                    }
                });
            }
        });
    }
}
