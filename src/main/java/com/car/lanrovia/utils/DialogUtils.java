/*
 * Builds and shows the app's dialogs: message and confirm boxes, text input, option lists, image
 * and QR viewers, loading indicators, a spinner and a purchase popup. Most message-style dialogs
 * go through the ten-argument showMessageDialog, which inflates the message layout, sizes the
 * window, applies night-mode colors and turns the left and right button clicks into
 * ConfirmCallback calls with isCancel true or false. Several dialogs are held in static fields so
 * later calls can find and dismiss them: one mini text dialog, one two-line tip, one page-level
 * loading dialog, a list of ordinary loading dialogs with one per activity in the stack, and a
 * counted spinner whose hide is delayed 200 ms on the main looper. Many entry points take their
 * host from the top activity of ApplicationUtils rather than from a parameter.
 */
package com.car.lanrovia.utils;

import app.analytics.DataReportManager;
import dialog.BannerJumpManager;
import app.log2.LogUtils;
import app.login.model.LoginModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.main.CarTeachJLRDetailActivity;
import com.car.lanrovia.databinding.PopBuyOrderBinding;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.result.ActivityMessageResult;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.extend.DialogExtendKt;
import com.talmedex.base.extend.ViewExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.view.YSProgressHD;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DialogUtils {
    // when set, the next order confirmation is skipped once
    public static boolean skipOrderConfirm;
    /**
     * Holds the one mini text dialog from showTextDialog; showTextDialog calls dismissMiniDialog
     * first, so a new mini dialog always replaces the previous one.
     */
    private static AlertDialog messageDialog; //mini dialog
    /**
     * Holds the one two-line tip from showTwoLineTip; dismissTipDialog is the only code that
     * closes it and clears the field.
     */
    private static AlertDialog tipDialog; // 提示 dialog
    /**
     * Holds the page-level loading dialog from showOnlyLoading, which dismisses any previous one
     * first, so at most one is tracked at a time.
     */
    private static AlertDialog loadingOnlyDialog; // 专门页面loading
    /**
     * showLoadingDialog appends each ordinary loading dialog it actually shows,
     * dismissLoadingDialogs closes and clears them all, and isAnyDialogShowing reads this list.
     */
    private static List<AlertDialog> loadingDialogs = new ArrayList<AlertDialog>(); //普通loading

    /**
     * In showMessageDialog, isCancel is true for the left button and false for the right one. The
     * dialog has already been dismissed when this runs.
     */
    public interface ConfirmCallback {
        void onConfirm(AlertDialog dialog, boolean isCancel);
    }

    /**
     * showThreeOptionDialog passes 0 for the left option and 1 for the right one, and calls this
     * before it dismisses the dialog.
     */
    public interface ItemCallback {
        void onItemSelected(AlertDialog dialog, int which);
    }

    /**
     * text is trimmed and never empty. The dialog is still open when this is called.
     */
    public interface InputCallback {
        void onInputConfirm(AlertDialog dialog, String text);
    }

    /**
     * Called on a long press on the image, with a bitmap cut from the image view's drawing cache
     * at its measured size. The dialog stays open.
     */
    public interface BitmapCallback {
        void onLongPressSave(AlertDialog dialog, Bitmap bitmap);
    }

    /**
     * Called only from the right button of showCheckboxDialog, with the checkbox state at that
     * moment; the left button closes without calling it.
     */
    public interface CheckCallback {
        void onChecked(boolean isChecked);
    }

    public static void showSimpleMessage(Activity activity, String message, final ConfirmCallback callback) {
        if (activity == null) return;
        // Passing an empty message hides the message line, so only the title, the content and both
        // buttons remain.
        showMessageDialog(activity, activity.getString(R.string.title_dialog_notice), "", message, activity.getString(R.string.text_cancel), activity.getString(R.string.text_confirm), callback);
    }

    /**
     * Uses a 270 dp width and the default dialog background. A height of 0 becomes WRAP_CONTENT in
     * the full overload, and the background is swapped for the dark drawable in night mode.
     */
    public static AlertDialog showMessageDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, CharSequence cancelButtonText, CharSequence confirmButtonText, final ConfirmCallback callback) {
        int width = ScreenUtils.dpToPxInt(activity, 270);
        int height = 0;
        int background = R.drawable.dialog_bg;
        return showMessageDialog(activity, title, message, content, cancelButtonText, confirmButtonText, callback, width, height, background);
    }

    public static void showLoginPrompt(Activity activity) {
        if (activity == null) return;
        showMessageDialog(activity, activity.getString(R.string.title_dialog_prompt), null, activity.getString(R.string.text_need_login), activity.getString(R.string.text_later), activity.getString(R.string.text_login),
                new ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog dialog, boolean isCancel) {
                        // Only the right (login) button opens the login-token web page; the left
                        // button just closes the dialog.
                        if (!isCancel) {
                            ActivityJumper.openWebWithLoginToken();
                        }
                    }
                });
    }

    public static void showNoticeDialog(Activity activity, final ConfirmCallback callback) {
        if (activity == null) return;
        showMessageDialog(activity, activity.getString(R.string.text_notes), null, activity.getString(R.string.text_notice_confirm),
                activity.getString(R.string.text_cancel), activity.getString(R.string.text_ok),
                callback);
    }

    public static void showAlert(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // The left button carries the delete label and the right one the OK label, so isCancel
        // true in the callback means delete was pressed.
        showMessageDialog(activity, null, null, activity.getString(R.string.text_invalid_point),
                activity.getString(R.string.text_delete), activity.getString(R.string.text_ok),
                callback);
    }

    public static AlertDialog showMessageDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, CharSequence leftText, CharSequence rightText, final ConfirmCallback callback, int width, int height, int background) {
        // Returns null without showing anything when there is no activity or it is finishing, so
        // every wrapper that uses the result must check for null.
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_message);
        final AlertDialog dialog = builder.create();
        // The dialog must be shown before the findViewById calls below, because the AlertDialog
        // installs its content view when it is shown; before that the lookups find nothing.
        if (!activity.isFinishing() && !dialog.isShowing())
            dialog.show();

        // A size of 0 means wrap content. For example, width 0 and height 0 become WRAP_CONTENT in
        // both directions, while 270 dp converted to pixels is kept as it is.
        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setLayout(width, height);
        // A background of 0 or less keeps the theme's window background. A positive resource is
        // replaced by the dark drawable whenever night mode is on, whatever the caller passed.
        if (background > 0)
            dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? R.drawable.dialog_dark_bg : background);

        // Both buttons dismiss the dialog before calling back, so a callback that calls dismiss
        // again has no further effect and may open another dialog at once.
        dialog.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm(dialog, true);
                }
            }
        });
        dialog.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm(dialog, false);
                }
            }
        });

        TextView titleTv = dialog.findViewById(R.id.title);
        TextView messageTv = dialog.findViewById(R.id.message);
        TextView contentTv = dialog.findViewById(R.id.content);
        TextView cancelButton = dialog.findViewById(R.id.left);
        TextView confirmButton = dialog.findViewById(R.id.right);

        View horizontalLine = dialog.findViewById(R.id.dialog_horizontal_line);
        View verticalLine = dialog.findViewById(R.id.dialog_vertical_line);
        // Night mode recolors only the title, the content and the two divider lines; the message
        // line and the buttons keep their layout colors.
        if (NightModeConfig.isNightMode) {
            titleTv.setTextColor(ContextCompat.getColor(activity, R.color.cl_night_text_1));
            contentTv.setTextColor(ContextCompat.getColor(activity, R.color.cl_night_text_3));
            horizontalLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));
            verticalLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));
        }
        // Single-button wrappers pass null here and then hide the empty button.
        cancelButton.setText(leftText);
        confirmButton.setText(rightText);

        titleTv.setText(title);
        messageTv.setText(message);
        contentTv.setText(content);
        // Lets long content scroll inside its own text view instead of growing the dialog.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Null or empty title, message and content are hidden one by one. For example,
        // showLoginPrompt passes a null message, so the message line is GONE and only the title,
        // the content and the buttons show.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * Shows a fixed promotional image with a title and an HTML description on the top activity. A
     * long press on the image hands a bitmap of it to the callback, and the close icon dismisses
     * the dialog.
     */
    public static void showQrCodeDialog(final BitmapCallback callback) {
        final Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.qr_code);
        final AlertDialog dialog = builder.create();
        // Shown before the views are looked up below, for the same reason as in showMessageDialog.
        dialog.show();

        ((TextView) dialog.findViewById(R.id.qr_code_title)).setText(R.string.title_tips_qr_code);
        ((TextView) dialog.findViewById(R.id.qr_code_des)).setText(Html.fromHtml(String.format(activity.getString(R.string.label_script_code_bottom_new_introduction_v1))));
        ((ImageView) dialog.findViewById(R.id.qr_code_bitmap)).setImageResource(R.drawable.img_small_prom);
        dialog.getWindow().setLayout(ScreenUtils.dpToPxInt(activity,270), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? R.drawable.dialog_dark_bg : R.drawable.dialog_bg);
        final ImageView imageView = dialog.findViewById(R.id.qr_code_bitmap);
        AppCompatImageView closeIv = dialog.findViewById(R.id.qr_code_close);

        // Returning false leaves the long press unconsumed, so other handling of the gesture on
        // the view may still run.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //需要在这里把imageView转换为Bitmap然后进行保存。
                if (null != callback) {
                    try {
                        // Turns on the drawing cache, then measures the view exactly at its
                        // current size and lays it out at its current position, so that the
                        // measured size used to cut the bitmap matches what is on screen.
                        imageView.setDrawingCacheEnabled(true);
                        imageView.buildDrawingCache();
                        imageView.measure(
                                View.MeasureSpec.makeMeasureSpec(imageView.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(imageView.getHeight(), View.MeasureSpec.EXACTLY)
                        );
                        imageView.layout((int) imageView.getX(), (int) imageView.getY(),
                                (int) (imageView.getX() + imageView.getMeasuredWidth()), (int) (imageView.getY() + imageView.getMeasuredHeight()));

                        Bitmap b = imageView.getDrawingCache();
                        // Cuts the cached image down to the measured width and height starting at
                        // the top-left corner, before the cache is turned off and destroyed.
                        Bitmap bitmap = Bitmap.createBitmap(b,
                                0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                        imageView.setDrawingCacheEnabled(false);
                        imageView.destroyDrawingCache();

                        callback.onLongPressSave(dialog, bitmap);
                    } catch (Exception exp) {
                        LogUtils.error("DialogUtils", exp);
                    }
                }
                return false;
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showImageDialog(final BitmapCallback callback) {
        // Without a URL the dialog keeps the image from the layout and uses the promotion title.
        showImageDialogWithUrl(callback, null);
    }

    /**
     * Same dialog as showQrCodeDialog, but the image can come from a URL and the description text
     * is left as the layout defines it.
     */
    public static void showImageDialogWithUrl(final BitmapCallback callback, String picUrl) {
        final Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.qr_code);
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setLayout(ScreenUtils.dpToPxInt(activity,270), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? R.drawable.dialog_dark_bg : R.drawable.dialog_bg);

        final ImageView imageView = dialog.findViewById(R.id.qr_code_bitmap);
        // With a URL the image is loaded through the Glide helper and the picture title is used.
        // The load is asynchronous, so a long press captures whatever the view shows at that
        // moment.
        if (picUrl != null) {
            GlideImageLoader.loadImage(imageView, picUrl);
            ((TextView) dialog.findViewById(R.id.qr_code_title)).setText(R.string.title_tips_picture);
        } else {
            ((TextView) dialog.findViewById(R.id.qr_code_title)).setText(R.string.label_script_promotion_action_bottom_introduction);
        }
        AppCompatImageView closeIv = dialog.findViewById(R.id.qr_code_close);

        // The capture steps here match those in showQrCodeDialog.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //需要在这里把imageView转换为Bitmap然后进行保存。
                if (null != callback) {
                    try {
                        imageView.setDrawingCacheEnabled(true);
                        imageView.buildDrawingCache();
                        imageView.measure(
                                View.MeasureSpec.makeMeasureSpec(imageView.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(imageView.getHeight(), View.MeasureSpec.EXACTLY)
                        );
                        imageView.layout((int) imageView.getX(), (int) imageView.getY(),
                                (int) (imageView.getX() + imageView.getMeasuredWidth()), (int) (imageView.getY() + imageView.getMeasuredHeight()));

                        Bitmap b = imageView.getDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(b,
                                0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                        imageView.setDrawingCacheEnabled(false);
                        imageView.destroyDrawingCache();

                        callback.onLongPressSave(dialog, bitmap);
                    } catch (Exception exp) {
                        LogUtils.error("DialogUtils", exp);
                    }
                }
                return false;
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks only at the ordinary loading list. It returns true as soon as one of its dialogs is
     * showing, and false for an empty list or when none is showing.
     */
    public static boolean isAnyDialogShowing() {

        if (loadingDialogs.isEmpty()) {
            return false;
        }
        for (AlertDialog item : loadingDialogs) {
            if (item.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the page-level loading dialog or any ordinary loading dialog is showing. The
     * spinner from showProgress is not considered.
     */
    public static boolean isLoadingShowing() {
        if (loadingOnlyDialog != null) {
            if (loadingOnlyDialog.isShowing()) {
                return true;
            }
        }
        if (DialogUtils.isAnyDialogShowing()) {
            return true;
        }
        return false;
    }

    /**
     * One spinner is shared by every caller, and progressCount counts the show calls that have no
     * matching hide yet.
     */
    private static YSProgressHD progressHD = null;   // 转圈
    private static int progressCount; // 转圈计数，从0开始
    /**
     * The count goes up on every call, even when the spinner already exists, so each show must be
     * paired with one hideProgress. For example, two shows and one hide leave the count at 1 and
     * the spinner stays up.
     */
    public static synchronized void showProgress(final Activity activity) {
        progressCount++;
        if (progressHD != null)
            return;
        progressHD = new YSProgressHD(activity);
        progressHD.showWithText(activity.getString(R.string.title_wait));
    }

    /**
     * The cancel flag takes effect only when this call creates the spinner. If one is already
     * showing, only the count changes.
     */
    public static synchronized void showProgressCancelable(final Activity activity, boolean cancel) {
        progressCount++;
        if (progressHD != null)
            return;
        progressHD = new YSProgressHD(activity, cancel);
        progressHD.showWithText(activity.getString(R.string.title_wait));
    }

    /**
     * Lowers the count and moves the single pending hide task 200 ms forward. For example, a hide
     * (1 to 0) followed within 200 ms by a show (0 to 1) makes the task see 1 and keep the
     * spinner, which avoids a flicker between back-to-back operations.
     */
    public static synchronized void hideProgress() {
        progressCount--;
        mainHandler.removeCallbacks(hideProgressTask);
        mainHandler.postDelayed(hideProgressTask, 200);
    }

    /**
     * Posting through the main looper makes the dismiss run on the UI thread, whichever thread
     * called hideProgress.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            // Locks the class object, the same lock the static synchronized show and hide methods
            // use, so the count and the spinner are read together.
            synchronized (DialogUtils.class) {
                if (progressHD != null) {
                    if (progressCount <= 0) {
                        progressHD.dismiss();
                        progressHD = null;
                        // Resetting to 0 drops any negative count left by extra hide calls, so the
                        // next show starts again from 1.
                        progressCount = 0;
                    }
                }
            }
        }
    };

    /**
     * Dismisses and forgets the mini dialog; calling it when none is tracked does nothing.
     */
    public static void dismissMiniDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    /**
     * Shows a button-less text box on the given activity, replacing any earlier mini dialog. With
     * isCancel false, the back key cannot close it and only dismissMiniDialog can. The title
     * argument is shown in the message text view.
     */
    public static void showTextDialog(Activity activity, CharSequence title, int width, int height, int background, boolean isCancel) {
        dismissMiniDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_mini);
        messageDialog = builder.create();
        messageDialog.show();
        if (!isCancel)//不可以按返回键关闭弹窗
            setNotCancelable(messageDialog);

        // Sizes of 0 become WRAP_CONTENT, and a background of 0 or less keeps the theme
        // background, as in showMessageDialog.
        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        messageDialog.getWindow().setLayout(width, height);
        if (background > 0)
            messageDialog.getWindow().setBackgroundDrawableResource(background);

        ((TextView) messageDialog.findViewById(R.id.tv_message)).setText(title);
    }

    /**
     * Uses the top activity, a 170 dp width, wrap-content height and the mini background.
     */
    public static void showTextDialogShort(CharSequence text, boolean isCancel) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        int width = ScreenUtils.dpToPxInt(activity, 170);
        showTextDialog(activity, text, width, 0, R.drawable.dialog_mini_bg, isCancel);
    }

    /**
     * Closes the tracked tip. Any exception is logged, and the finally block always clears the
     * field so the next showTwoLineTip starts fresh.
     */
    public static void dismissTipDialog() {
        try {
            if (tipDialog != null) {
                if (tipDialog.getOwnerActivity() != null && !tipDialog.getOwnerActivity().isFinishing()) {
                    tipDialog.dismiss();
                }
                tipDialog.dismiss();
                tipDialog = null;
            }
        } catch (Exception e) {
            LogUtils.error("DialogUtils", e);
        } finally {
            tipDialog = null;
        }
    }

    /**
     * Replaces any current tip with a non-cancelable dialog holding a main line and a secondary
     * line. Nothing in the dialog closes it, so callers must end it with dismissTipDialog.
     */
    public static void showTwoLineTip(Activity activity, CharSequence text, CharSequence tipText, int width, int height, int background) {
        dismissTipDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_tip);
        tipDialog = builder.create();
        tipDialog.show();
        setNotCancelable(tipDialog);
        tipDialog.setCancelable(false);

        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        tipDialog.getWindow().setLayout(width, height);
        if (background > 0)
            tipDialog.getWindow().setBackgroundDrawableResource(background);

        TextView textView = tipDialog.findViewById(R.id.message_text);
        TextView tipTextView = tipDialog.findViewById(R.id.message_tip_text);
        textView.setText(text);
        tipTextView.setText(tipText);
    }

    /**
     * Uses the top activity, a 270 dp width, wrap-content height and the default background.
     */
    public static void showTipWithDefaults(CharSequence text, CharSequence tipText) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        int width = ScreenUtils.dpToPxInt(activity, 270);
        showTwoLineTip(activity, text, tipText, width, 0, R.drawable.dialog_bg);

    }

    /**
     * Each dismissal has its own try block, so one failing dialog does not stop the rest. A dialog
     * is dismissed only if it still has a window and is showing.
     */
    public static void dismissLoadingDialogs() {

        try {
            if (loadingDialogs != null) {
                for (final AlertDialog dialog : loadingDialogs) {
                    try {
                        if (dialog.getWindow() != null && dialog.isShowing()) {
                            dialog.dismiss();

                        }
                    } catch (final Exception e) {
                        LogUtils.error("DialogUtils", e);
                    }
                }
            }
        } catch (final Exception e) {
            LogUtils.error("DialogUtils", e);
        } finally {
            // The list is cleared in the finally block even after a failure, so dialogs that could
            // not be dismissed are no longer tracked.
            if (loadingDialogs == null) {
                loadingDialogs = new ArrayList<>();
            }
            loadingDialogs.clear();
        }

    }

    //隐藏专门loading
    public static void dismissOnlyLoadingDialog() {
        // Dismisses the page-level loading dialog and clears its field; with none tracked it only
        // logs.
        try {
            if (null != loadingOnlyDialog) {
                // The listener clears the field only if it still points at the dismissed dialog,
                // so it cannot wipe out a newer dialog stored in the meantime.
                loadingOnlyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LogUtils.info("DialogUtils", "loading 已消失：dismissOnlyLoadingDialog");
                        if (loadingOnlyDialog == dialog) {
                            loadingOnlyDialog = null;
                        }
                    }
                });
                loadingOnlyDialog.dismiss();
                loadingOnlyDialog = null;
            }
            else {
                LogUtils.info("DialogUtils", "loading 消失取消： onlyProgressDialog = null");
            }
        } catch (Exception ex) {
            // An exception during dismissal still clears the field, so the next showOnlyLoading
            // does not try to dismiss that dialog again.
            loadingOnlyDialog = null;
            LogUtils.info("DialogUtils", "loading 消失异常："+ex);
        }
    }

    /**
     * Replaces all ordinary loading dialogs with one per activity in the stack, going from index 0
     * upward. For example, a stack of three activities gives up to three tracked dialogs;
     * finishing activities are skipped inside showLoadingDialog.
     */
    public static void showLoadingForAll() {
        dismissLoadingDialogs();

        Stack<FragmentActivity> activities = ApplicationUtils.getInstance().getActivityStack();
        FragmentActivity temp;

        for (int i = 0; i < activities.size(); i++) {
            temp = activities.get(i);
            LogUtils.info("DialogUtils", "showLuaLoadingDialog temp = " + temp.getClass().getSimpleName());
            // A failure for one activity is logged and the loop goes on with the next one.
            try {
                int width = ScreenUtils.dpToPxInt(temp, 60);
                int height = 0;
                // In night mode the dark loading background is used, otherwise the default dialog
                // background.
                int background = NightModeConfig.isNightMode ? R.drawable.dialog_loading_dark_bg : R.drawable.dialog_bg;
                showLoadingDialog(temp, width, height, background);
            } catch (Exception exp) {
                LogUtils.error("DialogUtils", exp);

            }
        }
    }

    /**
     * Shows the page-level loading on the top activity with a 60 dp width, wrap-content height and
     * a background chosen by night mode.
     */
    public static void showDefaultLoading() {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        int width = ScreenUtils.dpToPxInt(activity, 60);
        int height = 0;
        int background = NightModeConfig.isNightMode ? R.drawable.dialog_loading_dark_bg : R.drawable.dialog_bg;
        showOnlyLoading(activity, width, height, background);
    }

    //显示专门页面loading
    public static void showOnlyLoading(Activity activity, int width, int height, int background) {

        // Dismisses the previous page-level loading first, so at most one is tracked at any time.
        dismissOnlyLoadingDialog();

        LogUtils.info("DialogUtils", "loading 准备显示：showOnlyLoadingDialog activity = " + activity.getClass().getSimpleName());
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_loading);

        loadingOnlyDialog = builder.create();
        loadingOnlyDialog.show();
        LogUtils.info("DialogUtils", "loading 显示：showOnlyLoadingDialog");
        // Back cannot close this dialog, so it stays until dismissOnlyLoadingDialog is called.
        setNotCancelable(loadingOnlyDialog);
        loadingOnlyDialog.setCancelable(false);

        // Sizes of 0 become WRAP_CONTENT, as in the other builders. The layout is set after show,
        // once the window has content.
        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        LogUtils.info("DialogUtils", "loading 重新设置宽高：showOnlyLoadingDialog width = " + width + " height = " + height);
        loadingOnlyDialog.getWindow().setLayout(width, height);
        if (background > 0)
            loadingOnlyDialog.getWindow().setBackgroundDrawableResource(background);
    }

    //显示普通loading
    public static void showLoadingDialog(Activity activity, int width, int height, int background) {
        LogUtils.info("DialogUtils", "loading 准备显示：showLuaLoadingDialog activity = " + activity.getClass().getSimpleName());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_loading);

        AlertDialog loadingDialog = builder.create();
        // The window type is set while the dialog is only created and not yet shown.
        loadingDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        LogUtils.info("DialogUtils", "loading 显示：showLuaLoadingDialog");
        setNotCancelable(loadingDialog);
        loadingDialog.setCancelable(false);

        // A finishing activity or one without a window gets no dialog. The built dialog is left
        // unshown and is not added to the list.
        if (activity.isFinishing()|| activity.getWindow()==null) {
            LogUtils.info("DialogUtils", activity.getClass().getSimpleName() + "已销毁，取消弹窗");
            return;
        }

        loadingDialog.show();

        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        LogUtils.info("DialogUtils", "loading 重新设置宽高：showLuaLoadingDialog width = " + width + " height = " + height);
        loadingDialog.getWindow().setLayout(width, height);
        if (background > 0)
            loadingDialog.getWindow().setBackgroundDrawableResource(background);

        // Added only after a successful show, so dismissLoadingDialogs and isAnyDialogShowing see
        // only dialogs that were put on screen.
        loadingDialogs.add(loadingDialog);
    }

    /**
     * Opens the name-editing input on the top activity, fills it with the given text and puts the
     * cursor at the end. For example, "abc" places the cursor at 3.
     */
    public static void showEditWithText(String text, final InputCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = createInputDialog(activity, activity.getString(R.string.text_edit_name),
                activity.getString(R.string.hint_edit_name), activity.getString(R.string.text_cancel), activity.getString(R.string.text_sure), 0, callback);
        if (dialog != null) {
            EditText editText = dialog.findViewById(R.id.et_content);
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /**
     * Opens the name-entry input on the top activity, prefilled with the text.
     */
    public static void showEditWithValue(String text, final InputCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = createInputDialog(activity, activity.getString(R.string.text_enter_name), activity.getString(R.string.hint_name),
                activity.getString(R.string.text_cancel), activity.getString(R.string.text_sure), 0, callback);
        if (dialog != null) {
            EditText editText = dialog.findViewById(R.id.et_content);
            editText.setText(text);
            // Reads the length back from the field, so the cursor stays in range even if the field
            // changes the text it was given, for example through an input filter.
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * The height argument is overwritten with 0 (wrap content), so the value callers pass has no
     * effect. The width is 270 dp and the background is the default one.
     */
    private static AlertDialog createInputDialog(Activity activity, CharSequence title, CharSequence hint, CharSequence cancelButtonText, CharSequence confirmButtonText, int height, final InputCallback callback) {
        int width = ScreenUtils.dpToPxInt(activity, 270);
        height = 0;
        int background = R.drawable.dialog_bg;

        return buildInputDialog(activity, title, hint, cancelButtonText, confirmButtonText, callback, width, height, background);
    }

    /**
     * Shows an input dialog; the hint text is used both as the field hint and as the toast shown
     * on empty input.
     */
    private static AlertDialog buildInputDialog(Activity activity, CharSequence title, final CharSequence hint, CharSequence cancelButtonText, CharSequence confirmButtonText, final InputCallback callback, int width, int height, int background) {
        if (activity == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_input);
        final AlertDialog dialog = builder.create();
        dialog.show();

        if (width == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height == 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        dialog.getWindow().setLayout(width, height);
        if (background > 0)
            dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? R.drawable.dialog_dark_bg : background);


        TextView titleTv = dialog.findViewById(R.id.title);
        final EditText input = dialog.findViewById(R.id.et_content);
        input.setHint(hint);
        TextView cancelButton = dialog.findViewById(R.id.left);
        cancelButton.setText(cancelButtonText);
        final TextView confirmButton = dialog.findViewById(R.id.right);
        confirmButton.setText(confirmButtonText);

        // Confirm does not dismiss the dialog; the callback decides when to close it. Input is
        // trimmed first, so "  " becomes empty and shows the hint as a toast instead of calling
        // back.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = input.getText().toString().trim();
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.toastText(hint.toString());
                } else if (callback != null) {
                    callback.onInputConfirm(dialog, data);
                }
            }
        });

        // Night mode recolors only the two divider lines; the text views keep their layout colors.
        if (NightModeConfig.isNightMode) {
            View hv =  dialog.findViewById(R.id.lay_hv);
            hv.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));

            View vv = dialog.findViewById(R.id.lay_vv);
            vv.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));
        }

        // Cancel only dismisses; the InputCallback has no cancel path.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        titleTv.setText(title);
        return dialog;
    }


    /**
     * Shows a two-choice dialog with a separate cancel entry. The choices call back before
     * dismissing, which is the reverse of the order in showMessageDialog, and cancel dismisses
     * without any callback.
     */
    public static AlertDialog showThreeOptionDialog(Activity activity, final ItemCallback callback) {
        if (activity == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_options);
        final AlertDialog dialog = builder.create();
        dialog.show();

        int width = ScreenUtils.dpToPxInt(activity, 270);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int background = R.drawable.dialog_bg;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? R.drawable.dialog_dark_bg : background);

        if (NightModeConfig.isNightMode) {
            dialog.findViewById(R.id.rv).setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));

            View divider = dialog.findViewById(R.id.divider1);
            divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_night_line_1));
        }

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemSelected(dialog, 0);
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemSelected(dialog, 1);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static AlertDialog showOptionsDialog(Activity activity, List<ListOption> options) {
        if (activity == null) return null;
        // A null or empty option list returns null and shows nothing.
        if (options == null || options.isEmpty()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_list_options);
        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams lp;
        // 显示在窗口底部并从底部升起
        dialog.getWindow().setWindowAnimations(R.style.LogUpShowUpAnimation);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The attributes are changed and then applied again with setAttributes, which is how the
        // full-width, wrap-height size takes effect. Gravity puts the sheet at the bottom and the
        // transparent background lets the layout draw its own shape.
        lp = (WindowManager.LayoutParams) dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Adds 15 dp of padding on the left, right and bottom, so the sheet floats above the
        // screen edges.
        dialog.getWindow().getDecorView().setPadding(
                ScreenUtils.dpToPxInt(activity, 15),
                0,
                ScreenUtils.dpToPxInt(activity, 15),
                ScreenUtils.dpToPxInt(activity, 15)
        );

        LinearLayout container = dialog.findViewById(R.id.container);

        // Builds one 16 sp, centered text row per option, in list order.
        for (final ListOption option:options) {
            TextView textView = new TextView(activity);
            // The option's text color is a color resource id, resolved here against the activity.
            textView.setTextColor(activity.getResources().getColor(option.getTextColor()));
            textView.setTextSize(16);
            textView.setPadding(
                    0,
                    ScreenUtils.dpToPxInt(activity, 15),
                    0,
                    ScreenUtils.dpToPxInt(activity, 15)
            );
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(option.getText());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the option's listener runs, and an option
                    // without a listener just closes the sheet.
                    dialog.dismiss();
                    if (option.getClickListener() != null) {
                        option.getClickListener().onClick(v);
                    }
                }
            });
            container.addView(textView);
        }

        return dialog;
    }


    /**
     * Bottom sheet that shows any adapter in a list, with a null result when the activity or the
     * adapter is missing.
     */
    public static AlertDialog showListDialog(Activity activity, String title, RecyclerView.Adapter adapter) {
        if (activity == null) return null;
        if (adapter == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_list);
        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams lp;
        // 显示在窗口底部并从底部升起
        dialog.getWindow().setWindowAnimations(R.style.LogUpShowUpAnimation);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lp = (WindowManager.LayoutParams) dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        TextView titleTextView = dialog.findViewById(R.id.alarm_title);
        TextView countTextView = dialog.findViewById(R.id.count);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(adapter);
        final ImageView doneImg = dialog.findViewById(R.id.alarm_cancel);

        titleTextView.setText(title);
        // The count is taken once when the dialog opens. For example, 5 items show "(5)", and
        // later adapter changes do not update it.
        countTextView.setText("("+adapter.getItemCount()+")");
        doneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Bottom sheet with a title, a message and a close icon, which is its only control; it returns
     * null for a missing activity.
     */
    public static AlertDialog showTitledMessage(Activity activity, String title, String message) {

        if (activity == null)
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_message_swipe_hide);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.LogUpShowUpAnimation);//添加动画
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView titleLv = dialog.findViewById(R.id.alarm_title);
        TextView messageLv = dialog.findViewById(R.id.alarm_message);
        ImageView cancel = dialog.findViewById(R.id.alarm_cancel);

        titleLv.setText(title);
        messageLv.setText(message);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Returns null when the activity is finishing. Touching outside does not close the menu, but
     * the back key still can, because the dialog stays cancelable.
     */
    public static AlertDialog showMenuDialog(Activity activity) {
        if (activity == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_menu);
        final AlertDialog dialog = builder.create();
        // Shown before the entry views are looked up and wired.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

            dialog.findViewById(R.id.menu_first).setOnClickListener(v -> {
                onMenuFirst(dialog, v);
            });

            dialog.findViewById(R.id.menu_second).setOnClickListener(v -> {
                onMenuBindObd(dialog, v);
            });

            dialog.findViewById(R.id.menu_third).setOnClickListener(v -> {
                onMenuThird(dialog, v);
            });
            return dialog;
        }

        return null;
    }

    /**
     * Each menu entry dismisses the dialog first; this one does nothing else.
     */
    private static void onMenuFirst(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onMenuBindObd(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Opens a fixed help page with a fixed title.
        ActivityJumper.openWebPageWithTitle("绑定OBD", "https://help.example/AppHelp/problemView/id/42");
    }

    private static void onMenuThird(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Opens a web page chosen by the number passed to ActivityJumper.
        ActivityJumper.openWebPage(3);
    }

    public static void showIndexPrompt(final String id) {
        // Reports an analytics event that carries the id under "index" before showing the menu on
        // the top activity.
        DataReportManager.getInstance().newEvent().put("index", id).report(1003);
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        showMenuDialog(activity);
    }

    /**
     * Asks the purchase question, with cancel on the left (isCancel true) and OK on the right.
     */
    public static void showSimpleConfirm(Activity activity, final ConfirmCallback callback) {
        if (activity == null) return;
        showMessageDialog(activity, activity.getString(R.string.title_dialog_confirm),
                null,
                activity.getString(R.string.text_really_buy), activity.getString(R.string.text_cancel),
                activity.getString(R.string.text_ok), callback);
    }

    /**
     * Shows one confirm button, so the runnable runs only when that button is pressed. Cancelling
     * with back goes through no ConfirmCallback, so the runnable does not run.
     */
    public static void showPromptAndRun(final Runnable runnable) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        showCustomButtonDialog(activity.getString(R.string.label_confirm_prompt), activity.getString(R.string.text_ok), new ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog dialog, boolean isCancel) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public static void showFuncOrderConfirm(OperationData data, final Runnable runnable) {
        // A set skip flag is consumed here: it is reset, the runnable runs at once and no dialog
        // appears.
        if (skipOrderConfirm) {
            skipOrderConfirm = false;
            runnable.run();
        } else {
            String orderSn = data.funcOrder.order_sn;
            // Serial numbers longer than 12 characters are masked with a label in front. For
            // example, a 16-character "ABCDEF1234567890" becomes the label plus
            // "ABCDEF*****67890", keeping the first 6 and last 5 characters. Numbers of 12 or
            // fewer are shown as they are, with no label.
            if (orderSn.length() > 12) {
                String head = data.funcOrder.order_sn.substring(0, 6);
                String fullSn = data.funcOrder.order_sn;
                orderSn = "订单号：" + head + "*****" + fullSn.substring(fullSn.length() - 5);
            }
            Activity activity = ApplicationUtils.getInstance().getTopActivity();
            AlertDialog confirmDialog = showMessageDialog(activity, activity.getString(R.string.title_func_order_confirm), null, orderSn,
                    activity.getString(R.string.text_cancel), activity.getString(R.string.text_continue), new ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean isCancel) {
                            if (!isCancel) {
                                runnable.run();
                            }
                        }
                    });
            // Back cannot close the confirmation, so the user must press cancel or continue; only
            // continue runs the runnable.
            if (confirmDialog != null) {
                confirmDialog.setCancelable(false);
            }
        }
    }

    /**
     * Works like showFuncOrderConfirm: it consumes the skip flag in the same way and masks the
     * serial number the same way, taken here from the write-off rights.
     */
    public static void showWriteOffObdConfirm(OperationData data, final Runnable runnable) {
        if (skipOrderConfirm) {
            skipOrderConfirm = false;
            runnable.run();
        } else {
            Activity activity = ApplicationUtils.getInstance().getTopActivity();
            String orderSn = data.writeOffObdRights.order_sn;
            if (orderSn.length() > 12) {
                String head = data.writeOffObdRights.order_sn.substring(0, 6);
                String fullSn = data.writeOffObdRights.order_sn;
                orderSn = "订单号：" + head + "*****" + fullSn.substring(fullSn.length() - 5);
            }
            // The remaining count is the current use count minus one. For example, a
            // use_car_number of 3 gives 3 in the first line and 2 in the second; the serial, the
            // use line and the remaining line are joined with line breaks.
            String useText = activity.getString(R.string.text_obd_use_car_number, data.writeOffObdRights.use_car_number);
            String remainText = activity.getString(R.string.text_obd_remain_car_number,
                    data.writeOffObdRights.use_car_number - 1);
            StringBuffer content = new StringBuffer().append(orderSn).append("\n").append(useText).append("\n")
                    .append(remainText);
            showMessageDialog(activity, activity.getString(R.string.title_write_off_obd), null, content,
                    activity.getString(R.string.text_cancel), activity.getString(R.string.text_continue), new ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean isCancel) {
                            if (!isCancel) {
                                runnable.run();
                            }
                        }
                    }).setCancelable(false);
        }
    }

    /**
     * Applies a 270 dp width, wrap-content height and the default background, then hands off to
     * createSingleButtonDialog.
     */
    private static AlertDialog createTwoButtonDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, final ConfirmCallback callback) {
        int width = ScreenUtils.dpToPxInt(activity, 270);
        int height = 0;
        int background = R.drawable.dialog_bg;
        return createSingleButtonDialog(activity, title, message, content, callback, width, height, background);
    }

    /**
     * Builds the message dialog with both buttons and the vertical divider hidden. With no buttons
     * left, the callback is never reached, and the dialog closes only by being cancelled.
     */
    private static AlertDialog createSingleButtonDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, final ConfirmCallback callback, int width, int height, int background) {
        AlertDialog dialog = showMessageDialog(activity, title, message, content, null, null, callback, width, height, background);
        TextView cancelButton = dialog.findViewById(R.id.left);
        TextView confirmButton = dialog.findViewById(R.id.right);
        View verticalLine = dialog.findViewById(R.id.dialog_vertical_line);
        cancelButton.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * Shows a warning with a single acknowledgement button. The callback's dismiss follows the
     * dismiss already done by the button handler.
     */
    public static void showDismissOnlyAlert() {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        createConfirmDialog(activity, activity.getString(R.string.title_dialog_warning), null, activity.getString(R.string.label_massed_delete), activity.getString(R.string.label_i_get_it), new ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog dialog, boolean isCancel) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Login prompt that back cannot close: left ("continue use") reports true, right ("login")
     * reports false (LoginModel.ensureLoggedIn).
     */
    public static void showNotCancelableConfirm(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = showMessageDialog(activity, activity.getString(R.string.title_dialog_prompt), null, activity.getString(R.string.text_need_login),
                activity.getString(R.string.continue_use), activity.getString(R.string.text_login), callback);
        // Back cannot close the prompt, so the user has to choose one of the two buttons.
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    public static void showCloseConfirm(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Cancel is on the left (isCancel true) and yes is on the right (isCancel false). Back
        // cannot close the dialog.
        AlertDialog dialog = showMessageDialog(activity, activity.getString(R.string.title_dialog_notice), null, activity.getString(R.string.text_close_confirm_msg),
                activity.getString(R.string.text_cancel), activity.getString(R.string.label_yes), callback);
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    public static void showBuyDialog(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = showMessageDialog(activity, activity.getString(R.string.title_dialog_warning), null, activity.getString(R.string.label_buy_tip),
                activity.getString(R.string.text_cancel), activity.getString(R.string.text_determine), callback);
        if (dialog != null) {
            // Like the other non-cancelable prompts, the user has to answer with a button.
            setNotCancelable(dialog);
        }
    }

    public static void showOfflineDialog(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Two-button prompt about using a feature offline, with cancel on the left and OK on the
        // right.
        showMessageDialog(activity,
                activity.getString(R.string.title_dialog_prompt),
                null,
                activity.getString(R.string.text_offline_feature_use),
                activity.getString(R.string.text_cancel),
                activity.getString(R.string.text_ok),
                callback);
    }

    public static void showTipBuy(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Warning with cancel on the left and buy on the right (isCancel false).
        showMessageDialog(activity,
                activity.getString(R.string.title_dialog_warning),
                null,
                activity.getString(R.string.label_vci_not_match),
                activity.getString(R.string.text_cancel),
                activity.getString(R.string.text_buy),
                callback);
    }

    public static void showWarnDialog(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Same buttons as showTipBuy, with a different warning text.
        showMessageDialog(activity,
                activity.getString(R.string.title_dialog_warning),
                null,
                activity.getString(R.string.label_vci_invalid),
                activity.getString(R.string.text_cancel),
                activity.getString(R.string.text_buy),
                callback);
    }

    public static void showTipDialog(final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Tip with cancel on the left and OK on the right.
        showMessageDialog(activity,
                activity.getString(R.string.title_dialog_tips),
                null,
                activity.getString(R.string.text_simulate_not_work),
                activity.getString(R.string.text_cancel),
                activity.getString(R.string.text_ok),
                callback);
    }

    public static void showDataConfirm(Activity activity, final ConfirmCallback callback) {
        if (activity == null) return;
        // Inserts the masked mobile number from LoginModel into the first line.
        String phone = LoginModel.getInstance2().getMaskedMobile();
        String text1 = activity.getString(R.string.hint_phone_changed, phone);
        String text2 = activity.getString(R.string.hint_upload);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text1);
        stringBuilder.append("\n");
        stringBuilder.append(text2);

        // Colors the span from the end of the first line to the end of the whole text. For
        // example, a 10-character first line and a 5-character second line make a 16-character
        // text, and the span 10 to 16 covers the newline and the second line.
        stringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme)),
                text1.length(),
                text1.length() + text2.length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String leftText = activity.getString(R.string.text_cancel);
        String rightText = activity.getString(R.string.text_upload_to_cloud);
        AppCompatDialog dialog = showMessageDialog(activity, activity.getString(R.string.title_dialog_prompt), null, stringBuilder,
                leftText, rightText, callback);
        // Centers the content and recolors the upload button by night mode; this runs only when
        // the dialog was actually shown.
        if (dialog != null) {
            TextView contentTv = dialog.findViewById(R.id.content);
            contentTv.setGravity(Gravity.CENTER);
            TextView cloudButton = dialog.findViewById(R.id.right);
            cloudButton.setTextColor(activity.getResources().getColor(NightModeConfig.isNightMode ? R.color.cl_night_text_link : R.color.cl_black_1));
        }
    }

    public static void showLogoutPrompt() {
        // The logout happens before the prompt appears and does not depend on the user's answer.
        LoginModel.getInstance2().logout();
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = createConfirmDialog(activity,
                activity.getString(R.string.title_dialog_prompt),
                null,
                activity.getString(R.string.label_before_login),
                activity.getString(R.string.text_determine),
                new ConfirmCallback() {
                    // The single button dismisses the dialog and clears the ActivityJumper
                    // listener by passing null.
                    @Override
                    public void onConfirm(final AlertDialog dialog, final boolean isCancel) {
                        dialog.dismiss();
                        ActivityJumper.registerListener(null);
                    }
                });
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    /**
     * Applies a 270 dp width, wrap-content height and the default background, then builds a dialog
     * with a single right-hand button.
     */
    private static AlertDialog createConfirmDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, CharSequence confirmButtonText, final ConfirmCallback callback) {
        int width = ScreenUtils.dpToPxInt(activity, 270);
        int height = 0;
        int background = R.drawable.dialog_bg;
        return createSingleOkDialog(activity, title, message, content, confirmButtonText, callback, width, height, background);
    }

    /**
     * Hides the left button and the divider, so only the right button remains and the callback
     * always gets isCancel false. Returns null when the base dialog was not shown.
     */
    private static AlertDialog createSingleOkDialog(Activity activity, CharSequence title, CharSequence message, CharSequence content, CharSequence rightText, final ConfirmCallback callback, int width, int height, int background) {
        AlertDialog dialog = showMessageDialog(activity, title, message, content, null, rightText, callback, width, height, background);
        if (dialog == null) return null;
        TextView cancelButton = dialog.findViewById(R.id.left);
        View verticalLine = dialog.findViewById(R.id.dialog_vertical_line);
        cancelButton.setVisibility(View.GONE);
        verticalLine.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * The leftText argument becomes the dialog content and rightText becomes the single button
     * label. Back cannot close the dialog.
     */
    public static void showCustomDialog(String leftText, String rightText, final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        AlertDialog dialog = createConfirmDialog(activity, activity.getString(R.string.title_dialog_prompt), null, leftText, rightText, callback);
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    /**
     * Shows a single button labeled with buttonText under the prompt title; the dialog stays
     * cancelable.
     */
    public static void showCustomButtonDialog(String message, String buttonText, final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        createConfirmDialog(activity, activity.getString(R.string.title_dialog_prompt), null, message, buttonText, callback);
    }

    public static void showCustomTextDialog(String message, String content, String confirmButtonText, final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // The message goes into the content, confirmButtonText becomes the left button (isCancel
        // true) and the content argument becomes the right button (isCancel false), so callers
        // must pass labels in that order.
        showMessageDialog(activity, activity.getString(R.string.title_dialog_prompt), null, message, confirmButtonText, content, callback);
    }

    public static void showMessageWithTitle(String title, String message, final ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Shows the title and message through createTwoButtonDialog, which hides every button.
        createTwoButtonDialog(activity, title, null, message, callback);
    }

    private static void onActivityMessageClose(AlertDialog dialog, View v) {
        // Closes the activity popup with no jump and no report.
        LogUtils.info("DialogUtils_wzj", "close ActivityMessageDialog");
        dialog.dismiss();
    }

    /**
     * Runs the popup's jump with its link type as a string, title and parameter, reports a click
     * event with the popup id, and then closes the popup.
     */
    private static void onActivityMessageClick(ActivityMessageResult.Popup popup, AlertDialog dialog, View v) {
        BannerJumpManager.handleJump(String.valueOf(popup.link_type), popup.title, popup.parameter);
        DataReportManager.getInstance().newEvent().put("BrandID", popup.id).report(1025);
        dialog.dismiss();
    }

    public static AlertDialog showActivityMessage(Activity activity, ActivityMessageResult.Popup popup) {
        LogUtils.info("DialogUtils_wzj", "show ActivityMessageDialog");
        // Returns null for a missing activity or popup, and also when the activity is finishing.
        if (activity == null || popup == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_dialog_activity_message);
        final AlertDialog dialog = builder.create();
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // Reports the display event as soon as the popup is shown. For popups of type 1, the
            // id is also saved in preferences under a fixed key.
            DataReportManager.getInstance().newEvent().put("BrandID", popup.id).report(1024);
            if (popup.type == 1) {
                SPUtils.getInstance().putString("KEY_APP_ACTIVITY_MESSAGE_ID", popup.id);
            }

            // Touching outside cannot close the popup, so only the close icon and the image end
            // it.
            dialog.findViewById(R.id.dialog_icon_close).setOnClickListener(v -> {
                onActivityMessageClose(dialog, v);
            });

            dialog.findViewById(R.id.image).setOnClickListener(v -> {
                onActivityMessageClick(popup, dialog, v);
            });

            // Loads the popup picture into the image view as a rounded image.
            GlideImageLoader.loadRoundImage((ImageView) dialog.findViewById(R.id.image), popup.picture_url, 20);
            return dialog;
        }

        return null;
    }

    /**
     * From the function detail activity (CarTeachJLRDetailActivity, the one detail screen) only a toast is shown and no popup. When goodsInfo is null
     * the single-purchase button is hidden, so its click handler, which reads goodsInfo.goods_id,
     * is never reached.
     */
    public static void showBuyPopup(OperationData data) {
        FragmentActivity activity = ApplicationUtils.getInstance().getTopActivity();
        if (activity instanceof CarTeachJLRDetailActivity) {
            ToastUtil.toastText("暂无使用权限");
            return;
        }
        ViewExtendKt.layoutInflater(activity);
        // Inflates the purchase layout and wraps it in a dialog from the base extension helper.
        PopBuyOrderBinding binding = PopBuyOrderBinding.inflate(ViewExtendKt.layoutInflater(activity));
        Dialog dialog = DialogExtendKt.createDialog(activity, binding.getRoot(),false);
        // The single-purchase label includes the price from goodsInfo.
        if (data.goodsInfo != null) {
            binding.bgBuySingle.setText("购买本功能(¥" + data.goodsInfo.sales_price + "/车)");
        } else {
            binding.bgBuySingle.setVisibility(View.GONE);
        }
        // Each handler returns null because the listener type expects a return value (Kotlin
        // Unit). Both purchase buttons open a shop page before dismissing; tapping the background
        // or cancel only dismisses.
        ViewExtendKt.onClick(binding.bgBuyYear, 500L, (view) -> {
            ShopNavigator.openPlanDetailPage();
            dialog.dismiss();
            return null;
        });
        ViewExtendKt.onClick(binding.bgBuySingle, 500L, (view) -> {
            ShopNavigator.openSinglePlanPage(data.goodsInfo.goods_id);
            dialog.dismiss();
            return null;
        });
        ViewExtendKt.onClick(binding.background, 500L, (view) -> {
            dialog.dismiss();
            return null;
        });
        ViewExtendKt.onClick(binding.cancel, 500L, (view) -> {
            dialog.dismiss();
            return null;
        });
        dialog.show();
    }

    /**
     * Shows a success message with no title and one OK button; isCancel is always false.
     */
    public static void showOkDialog(Activity activity, final ConfirmCallback callback) {
        if (activity == null) return;
        createConfirmDialog(activity,
                null,
                null,
                activity.getString(R.string.label_success),
                activity.getString(R.string.text_ok),
                callback);
    }

    /**
     * Uses the default background and ignores night mode.
     */
    public static void showCheckboxDialog(Activity activity,final CheckCallback callback) {
        if (activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(R.layout.layout_pop_house_set);
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setLayout(ScreenUtils.dpToPxInt(activity, 270), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        final AppCompatCheckBox checkBox = dialog.findViewById(R.id.checkbox);

        // The left button closes without calling back, so the checkbox state is reported only
        // through the right button.
        dialog.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onChecked(checkBox.isChecked());
                }
            }
        });
    }

    /**
     * With cancelable false, the dialog can close neither with the back key nor with an outside
     * touch; only code or its own buttons can dismiss it.
     */
    private static void setNotCancelable(AlertDialog dialog) {
        dialog.setCancelable(false);
    }

    public static void showDeleteConfirm(final ConfirmCallback callback) {
        // Cancel is on the left (isCancel true) and delete is on the right (isCancel false).
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        showMessageDialog(activity, activity.getString(R.string.title_dialog_warning), null, activity.getString(R.string.title_delete_confirm),
                activity.getString(R.string.text_cancel), activity.getString(R.string.text_delete), callback);
    }

    /**
     * One row of showOptionsDialog, built by chaining setters, since each setter returns the same
     * instance.
     */
    public static class ListOption {
        private String text;
        private View.OnClickListener clickListener;
        /**
         * The color resource is chosen when the option is created, from the night-mode flag at
         * that moment. There is no setter for it, so a later mode change does not affect an option
         * that already exists.
         */
        private int textColor = NightModeConfig.isNightMode ? R.color.cl_night_text_2 : R.color.cl_black_1;

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public ListOption setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ListOption setText(String text) {
            this.text = text;
            return this;
        }
    }
}
