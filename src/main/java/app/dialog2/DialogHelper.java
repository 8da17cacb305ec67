/*
 * Static helpers that show the app's prompt dialogs. Most take the top activity from
 * ApplicationUtils and hand a title, message, button labels and a DialogCallback to
 * DialogUtils.showDialog (two buttons) or showSimpleDialog (one button), so the user's choice
 * reaches the caller through the cancelClick flag. The attention, edit-info, permission and update
 * dialogs instead build or restyle their own views and wire the buttons themselves, and some of
 * them pass a null dialog to the callback. Two static fields are shared state: currentDialog is
 * used only by showAttentionDialog, and permissionShown records that the permission dialog has
 * been shown.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talmedex.base.extend.ScreenExtendKt;
import com.talmedex.base.extend.DialogExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.R;
import com.talmedex.core.databinding.DialogPublicTestTipsBinding;

import app.dialog.DialogCallback;
import app.dialog.DialogUtils;
import com.car.lanrovia.utils.ActivityJumper;
import app.config.AppConfig;
import style.CircleNumberSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogHelper {

    /**
     * Holds the dialog from the last showAttentionDialog call; only that method reads or writes
     * it, and nothing here clears it when that dialog is dismissed.
     */
    private static Dialog currentDialog = null;

    /**
     * Set to true once showPermissionDialog has shown its dialog; no method here sets it back to
     * false.
     */
    public static boolean permissionShown = false;

    // 构建带圆点标记的多行文本
    private static CharSequence buildStyledLines(Context context, int indentWidthPx, CharSequence... lines) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i == lines.length - 1) {
                sb.append(lines[i]);
            } else {
                sb.append(lines[i]).append("\n");
            }
        }
        String content = sb.toString();

        SpannableString spannable = new SpannableString(content);

        // 为除最后一行外的每一行开头设置圆点标记
        for (int startIndex = 0; startIndex < lines.length; startIndex++) {
            if (startIndex == 0) {
                CircleNumberSpan numberSpan = new CircleNumberSpan(context, R.drawable.shape_circle_blue_5)
                        .setSize(indentWidthPx);
                spannable.setSpan(numberSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (startIndex == lines.length - 1) {
                    // 跳过最后一个序号
                    break;
                }
                // Adds up the lengths of the earlier lines, and adding startIndex then counts one
                // newline per earlier line: in the "ab", "cde", "f" example startIndex 1 gives 2 +
                // 1 = 3, the 'c', while startIndex 2 is the last line and breaks out first, so
                // only offsets 0 and 3 carry markers.
                int startIndexCurrent = 0;
                for (int index = 0; index < startIndex; index++) {
                    startIndexCurrent = startIndexCurrent + lines[index].length();
                }
                int finalStartIndex = startIndexCurrent + startIndex;
                CircleNumberSpan numberSpan = new CircleNumberSpan(context, R.drawable.shape_circle_blue_5)
                        .setSize(indentWidthPx);
                // The marker covers just the first character of the line, and the exclusive bounds
                // keep text inserted at either edge from joining the span.
                spannable.setSpan(numberSpan, finalStartIndex, finalStartIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // indexOf finds the first occurrence of this resource text in the joined content, so the
        // text must be one of the lines (buildAttentionText passes it third); otherwise the start
        // would be -1 and setSpan would throw for the out-of-range span.
        String secondLineText = context.getString(R.string.attention_before_read_content_second);
        // 设置 content_second 文本颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#357EFF")), content.indexOf(secondLineText), content.indexOf(secondLineText) + secondLineText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same lookup for the text that buildAttentionText passes last, which is the line left
        // without a marker; it gets both a 12sp size and its own colour.
        String fourthLineText = context.getString(R.string.attention_before_read_content_fourth);
        // 设置 content_fourth 文本字体大小
        spannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.sp2px(context.getResources(), 12)), content.indexOf(fourthLineText), content.indexOf(fourthLineText) + fourthLineText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置 content_fourth 文本颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), content.indexOf(fourthLineText), content.indexOf(fourthLineText) + fourthLineText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    // 阅读前注意事项文本
    private static CharSequence buildAttentionText(Context ctx, int indentWidthPx) {
        // The five resource strings go in order zero to fourth, so lines one to four get markers,
        // the third is recoloured and the fifth is shrunk and recoloured by buildStyledLines.
        CharSequence line1 = ctx.getString(R.string.attention_before_read_content_zero);
        CharSequence line2 = ctx.getString(R.string.attention_before_read_content_first);
        CharSequence line3 = ctx.getString(R.string.attention_before_read_content_second);
        CharSequence line4 = ctx.getString(R.string.attention_before_read_content_third);
        CharSequence line5 = ctx.getString(R.string.attention_before_read_content_fourth);
        return buildStyledLines(ctx, indentWidthPx, line1, line2, line3, line4, line5);
    }

    /**
     * With isPublicTest it inflates its own layout and wires both buttons; otherwise it lets
     * DialogUtils.showDialog build the dialog and then restyles that dialog's content view. A null
     * activity makes the call do nothing.
     */
    public static void showAttentionDialog(boolean isPublicTest, Activity activity, DialogCallback dialogCallback) {
        if (activity != null) {
            // If the previous attention dialog is still visible, this call shows nothing and only
            // drops the reference, so the next call goes ahead even if that dialog is still on
            // screen.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog = null;
                return;
            }
            if (isPublicTest) {
                DialogPublicTestTipsBinding binding = DialogPublicTestTipsBinding.inflate(LayoutInflater.from(activity), null, false);
                Dialog dialog = DialogExtendKt.createDialog(activity, binding.getRoot(), false);
                currentDialog = dialog;
                String content = "众测功能存在不稳定性, 如有问题请联 系客服, 详情请查看【众测计划规则】";
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                String clickStr = "【众测计划规则】";
                // The bracket characters are not regex metacharacters, so the pattern matches the
                // link text literally and find() supplies the range for the clickable span.
                Pattern pattern = Pattern.compile(clickStr);
                Matcher matcher = pattern.matcher(content);
                if (matcher.find()) {
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            AppConfig.getAppSession().openTestingAgreement();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ScreenExtendKt.getColor(R.color.c_ff357eff));
                            ds.setUnderlineText(false);
                        }
                    };
                    builder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod passes touches on the text to the ClickableSpan; without it
                // the link's onClick would never run.
                binding.publicTips.setMovementMethod(LinkMovementMethod.getInstance());
                binding.publicTips.setText(new SpannableString(builder));
                // Cancel reports cancelClick true and next reports false; both dismiss first and
                // pass a null dialog, and dialogCallback must be non-null because it is called
                // without a check.
                binding.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialogCallback.onResult(null, true);
                    }
                });
                binding.next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialogCallback.onResult(null, false);
                    }
                });
                dialog.show();
            } else {
                currentDialog = DialogUtils.showDialog(activity, activity.getString(R.string.attention_before_read),
                        activity.getString(R.string.attention_before_read_detail), null, activity.getString(R.string.cancel), activity.getString(R.string.next_step), dialogCallback);
                // showDialog may return null, and then the restyling below is skipped.
                if (currentDialog != null) {
                    TextView textView = currentDialog.findViewById(R.id.content);
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextSize(14);
                    // Adds 10dp of extra spacing between lines with a multiplier of 1, and the
                    // 12.5dp value passed below is handed to each line marker's setSize.
                    textView.setLineSpacing(ScreenUtils.dpToPxInt(activity, 10), 1);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.c_666666));
                    textView.setText(buildAttentionText(activity, ScreenUtils.dpToPxInt(activity, 12.5f)));
                }
            }
        }
    }

    /**
     * Uses the top activity without a null check; only the confirm button (cancelClick false)
     * opens the purchase page.
     */
    public static void showAudiophilePurchaseTip() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showDialog(topActivity, topActivity.getString(R.string.operation_tip), null
                , topActivity.getString(R.string.audiophile_un_purchase), topActivity.getString(R.string.no_now), topActivity.getString(R.string.purchase), new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog dialog, boolean cancelClick) {
                        if (!cancelClick) {
                            //去购买
                            ActivityJumper.openWebPageWithAction(1);
                        }
                    }
                });
    }

    /**
     * This and the other two-button confirmations forward the caller's callback untouched, so the
     * cancel or confirm choice arrives as its cancelClick flag.
     */
    public static void showBcEndTip(DialogCallback dialogCallback) {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showDialog(topActivity, topActivity.getString(R.string.operate_tip), null, topActivity.getString(R.string.bc_end_tip), topActivity.getString(R.string.cancel), topActivity.getString(R.string.sure), dialogCallback);
    }

    public static void showBcOutTip(DialogCallback dialogCallback) {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showDialog(topActivity, topActivity.getString(R.string.bc_out_title), null, topActivity.getString(R.string.bc_out_content), topActivity.getString(R.string.cancel), topActivity.getString(R.string.bc_out_confirm), dialogCallback);
    }

    /**
     * Returns silently when activity is null, unlike the helpers that fetch the top activity
     * themselves.
     */
    public static void showCarBackupTip(Activity activity, DialogCallback callback) {
        if (activity != null) {
            DialogUtils.showDialog(activity, activity.getString(R.string.cartech_backup_car), null, activity.getString(R.string.cartech_backup_car_detail), activity.getString(R.string.cancel), activity.getString(R.string.sure), callback);
        }
    }

    public static void showPurchaseTip(String moduleName) {
        showAudiophilePurchaseTip();
    }

    public static void showConfirmOperation(String content, DialogCallback dialogCallback) {
        // Strings come from the Application context, while the dialog itself is shown on the top
        // activity.
        DialogUtils.showDialog(ApplicationUtils.getInstance().getTopActivity(), ApplicationUtils.getInstance().getApplication().getString(R.string.confirm_operation_title), null, content, ApplicationUtils.getInstance().getApplication().getString(R.string.cancel), ApplicationUtils.getInstance().getApplication().getString(R.string.sure), dialogCallback);
    }

    public static void showDemoGuide() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.operation_tip), null
                , topActivity.getString(R.string.demo_guide_tip), topActivity.getString(R.string.i_know), new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog dialog, boolean cancelClick) {
                        // Single-button info dialogs like this one close themselves from the
                        // callback, which relies on the dialog argument being non-null.
                        dialog.dismiss();
                    }
                });
    }

    public static void showForceEndTip(DialogCallback dialogCallback) {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        if (topActivity != null) {
            // setCancelable(false) on the returned dialog stops the back key from closing it,
            // leaving the button as the way out.
            DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.tip), null, topActivity.getString(R.string.bc_force_end_tip), topActivity.getString(R.string.sure), dialogCallback).setCancelable(false);
        }
    }

    /**
     * Shows a 270dp-wide form with three number fields; the left button only closes it, and the
     * right button validates and submits.
     */
    public static void showEditInfoDialog(Activity activity, EditInfoCallback callback) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle);
            builder.setView(R.layout.phone_alert_dialog);
            AlertDialog dialog = builder.create();
            // show() comes before the window sizing and the findViewById lookups, because the
            // content from the layout is only installed when the dialog is first shown; before
            // that the lookups would find nothing.
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ScreenUtils.dpToPxInt(activity, 270), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background follows the static night-mode flag as it is when the dialog opens and
            // is not updated while it stays open.
            int backgroundRes = NightModeConfig.isNightMode ? R.drawable.shape_rect_r8_night_comment : R.drawable.shape_rect_r8_white_background;
            window.setBackgroundDrawableResource(backgroundRes);
            EditText roadside = dialog.findViewById(R.id.roadside);
            EditText serverCenter = dialog.findViewById(R.id.server_center);
            EditText afterSales = dialog.findViewById(R.id.after_sales);
            View right = dialog.findViewById(R.id.right);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String roadsideNum = roadside.getText().toString().trim();
                    String serverCenterNum = serverCenter.getText().toString().trim();
                    String afterSalesNum = afterSales.getText().toString().trim();
                    // Each field is trimmed first, so whitespace-only input counts as empty; any
                    // empty field shows a toast and keeps the dialog open for correction.
                    if (roadsideNum.length() < 1 || serverCenterNum.length() < 1 || afterSalesNum.length() < 1) {
                        ToastUtil.toastText(R.string.please_input_all_the_number);
                        return;
                    }
                    // Dismisses before the callback, so the dialog passed to onInfoSubmitted is
                    // already closed; with a null callback the submit just closes the dialog.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onInfoSubmitted(dialog, roadsideNum, serverCenterNum, afterSalesNum);
                    }
                }
            });
            View left = dialog.findViewById(R.id.left);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    public static void showVinNoMatchTip() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        // String.format with no arguments still processes format specifiers in the resource text,
        // for example "%%" becomes "%", and Html.fromHtml then turns its markup into styled text.
        String content = String.format(topActivity.getString(R.string.device_no_match_car_vin));
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.operate_tip), null, Html.fromHtml(content), topActivity.getString(R.string.i_know), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean cancelClick) {
                dialog.dismiss();
            }
        }).setCancelable(false);
    }

    public static void showNoMatchPlatformTip() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.operation_tip), null
                , topActivity.getString(R.string.no_match_platform_public_testing_tips), topActivity.getString(R.string.i_know), new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog dialog, boolean cancelClick) {
                        dialog.dismiss();
                    }
                });
    }

    public static void showNonSupportTip() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.operation_tip), null
                , topActivity.getString(R.string.non_support_function_detail), topActivity.getString(R.string.i_know), new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog dialog, boolean cancelClick) {
                        dialog.dismiss();
                    }
                });
    }

    public static void showConnectFailTip(Activity activity, DialogCallback callback) {
        if (activity != null) {
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tip), null, activity.getString(R.string.connect_fail_retry), activity.getString(R.string.sure), callback).setCancelable(false);
        }
    }

    public static void showDisconnectedTip(Activity activity, DialogCallback callback) {
        if (activity != null) {
            DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tip), null, activity.getString(R.string.device_has_disconnected), activity.getString(R.string.sure), callback).setCancelable(false);
        }
    }

    public static void showPermissionDialog(boolean locationGrant, boolean bluetoothGrant, DialogCallback dialogCallback) {
        FragmentActivity topActivity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity, R.style.Translucent_NoTitle);
        builder.setView(R.layout.dialog_open_permission);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Full-height window that an outside touch cannot close; setCancelable is not called, so
        // the back key can still cancel it.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set right after show() and not cleared anywhere in this class.
        permissionShown = true;

        TextView tv_open_bluetooth_permission = dialog.findViewById(R.id.tv_open_bluetooth_permission);
        TextView tv_open_location_permission = dialog.findViewById(R.id.tv_open_location_permission);
        LinearLayoutCompat bluetooth_permission_ll = dialog.findViewById(R.id.bluetooth_permission_ll);
        LinearLayoutCompat location_permission_ll = dialog.findViewById(R.id.location_permission_ll);

        if (!bluetoothGrant) {
            location_permission_ll.setVisibility(View.VISIBLE);
        }
        if (!locationGrant) {
            bluetooth_permission_ll.setVisibility(View.VISIBLE);
        }

        // The bluetooth link reports cancelClick true and the location link false, both with a
        // null dialog; with a null callback a tap does nothing and the dialog stays open.
        tv_open_bluetooth_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallback != null) {
                    dialogCallback.onResult(null, true);
                    dialog.dismiss();
                }
            }
        });

        tv_open_location_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallback != null) {
                    dialogCallback.onResult(null, false);
                    dialog.dismiss();
                }
            }
        });
    }

    public static void showCannotReadVinTip() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        String content = topActivity.getString(R.string.can_not_read_vin_tip);
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.tip), null, content, topActivity.getString(R.string.i_know), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean cancelClick) {
                dialog.dismiss();
            }
        });
    }

    public static void showExitEditConfirm(DialogCallback dialogCallback) {
        // Title, message and both button labels are literal text rather than resources, given in
        // the same argument order as the other two-button prompts.
        DialogUtils.showDialog(ApplicationUtils.getInstance().getTopActivity(), "提示", null
                , "是否退出编辑？", "否", "是", dialogCallback);
    }

    public static void showOperateSuccess() {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showSimpleDialog(topActivity, topActivity.getString(R.string.operation_tip), null
                , topActivity.getString(R.string.operate_success), topActivity.getString(R.string.i_know), new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog dialog, boolean cancelClick) {
                        dialog.dismiss();
                    }
                });
    }

    public static void showTestFunctionTip(DialogCallback callback) {
        Activity topActivity = ApplicationUtils.getInstance().getTopActivity();
        DialogUtils.showDialog(topActivity, topActivity.getString(R.string.operate_tip), null, topActivity.getString(R.string.test_function), topActivity.getString(R.string.cancel), topActivity.getString(R.string.continue_use), callback);
    }

    /**
     * Neither the back key nor an outside touch can close this dialog; confirm dismisses it and
     * then reports cancelClick false together with the dialog, so dialogCallback must be non-null.
     */
    public static void showObdUpdateDialog(String currentVersionTV, String newVersionTV, boolean isForceUpdate,
                                           DialogCallback dialogCallback) {
        FragmentActivity topActivity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity, R.style.Translucent_NoTitle);
        builder.setView(R.layout.dialog_obd_need_update);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_current_version = dialog.findViewById(R.id.tv_current_version);
        TextView tv_new_version = dialog.findViewById(R.id.tv_new_version);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ImageView iv_fail_middle = dialog.findViewById(R.id.iv_fail_middle);

        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        // The labels are literal text placed in front of the caller's version strings, which are
        // shown exactly as passed.
        tv_current_version.setText("当前版本：" + currentVersionTV);
        tv_new_version.setText("最新版本：" + newVersionTV);

        // Only an optional update makes the cancel button and the iv_fail_middle image visible; a
        // forced update leaves both as the layout declares them.
        if (!isForceUpdate) {
            tv_cancel.setVisibility(View.VISIBLE);
            iv_fail_middle.setVisibility(View.VISIBLE);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogCallback.onResult(dialog, false);
            }
        });

        // Cancel only dismisses the dialog and does not notify the callback.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
