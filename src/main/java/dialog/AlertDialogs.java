/*
 * Builds custom message dialogs over an activity and hides any text that is left empty.
 * createMessageDialog does all the work: it shows the dialog, sizes it, applies night-mode colours
 * and the texts, and wires both buttons to dismiss the dialog and then report to the callback.
 * createSingleOkDialog reuses it and then hides the left button and its divider.
 * createConfirmDialog fixes the width and background for that single-button form, and
 * showConfirmDialog runs it on the current top activity.
 */
package dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.legacy.v4.R;

import com.car.lanrovia.utils.DialogUtils;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class AlertDialogs extends DialogUtils {


    public static AlertDialog createMessageDialog(final Activity context, CharSequence title,
                                                  CharSequence message, CharSequence content, CharSequence left_str,
                                                  CharSequence right_str, final ConfirmCallback callback, int dialogWidth, int dialogHeight, int backgroundResId) {

        // A missing or finishing activity gives null instead of a dialog, and createSingleOkDialog
        // passes that null on to its caller.
        if (context == null || context.isFinishing()) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131821152);
        builder.setView(2131493095);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before any view lookup, because its layout is installed when it is
        // shown; the findViewById calls below depend on that.
        if (!context.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        // A size of 0 means wrap content. For example, createConfirmDialog passes height 0, so
        // only its 270dp width is fixed and the height follows the content.
        if (dialogWidth == 0) {
            dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (dialogHeight == 0) {
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        // Only a positive resource ID replaces the window background, and night mode puts one
        // fixed drawable in place of the given one.
        if (backgroundResId > 0) {
            final int finalRes = backgroundResId;
            dialog.getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode ? 2131232309 : finalRes);
        }

        // The left button dismisses the dialog first and then reports true. The right one below
        // reports false, so the callback tells the two buttons apart only by that flag.
        dialog.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm(dialog, true);
                }
            }
        });

        dialog.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm(dialog, false);
                }
            }
        });

        TextView titleText = (TextView) dialog.findViewById(androidx.media.R.id.title);
        TextView messageText = (TextView) dialog.findViewById(2131296835);
        TextView contentText = (TextView) dialog.findViewById(androidx.transition.R.id.content);
        TextView left = (TextView) dialog.findViewById(R.id.left);
        TextView right = (TextView) dialog.findViewById(R.id.right);
        View line1 = dialog.findViewById(2131296886);
        View line2 = dialog.findViewById(2131296884);


        // Night mode recolours the container, the title, the content and both dividers. The
        // message text and the buttons keep their normal colours.
        if (NightModeConfig.isNightMode) {
            dialog.findViewById(2131296784).setBackgroundColor(ContextCompat.getColor(context, 2131099888));
            titleText.setTextColor(ContextCompat.getColor(context, 2131099901));
            contentText.setTextColor(ContextCompat.getColor(context, 2131099823));
            line1.setBackgroundColor(ContextCompat.getColor(context, 2131099722));
            line2.setBackgroundColor(ContextCompat.getColor(context, 2131099722));
        }


        left.setText(left_str);
        right.setText(right_str);
        titleText.setText(title);
        messageText.setText(message);
        contentText.setText(content);
        // Lets the content text be scrolled when it is longer than its view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Each null or empty text hides its view, so no blank row remains. The button texts are
        // not checked, so a null button text just shows an empty button.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        }

        return dialog;

    }


    public static void showConfirmDialog(String content, String right_str, ConfirmCallback callback) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        // Title and message are null, so only the content and the right button show. The returned
        // dialog is not kept.
        createConfirmDialog(activity, null, null, content, right_str, callback);
    }

    private static AlertDialog createConfirmDialog(Activity context, CharSequence title, CharSequence message,
                                                   CharSequence content,
                                                   CharSequence right_str, final ConfirmCallback callback) {
        // The width is 270dp converted to pixels for this screen, and height 0 becomes wrap
        // content, over a fixed background drawable.
        return createSingleOkDialog(context, title, message, content, right_str, callback,
                ScreenUtils.dpToPxInt(context, 270f), 0, 2131232368);
    }

    /**
     * 单个按钮的对话框
     */
    private static AlertDialog createSingleOkDialog(Activity context, CharSequence title,
                                                    CharSequence message, CharSequence content, CharSequence right_str,
                                                    final ConfirmCallback callback, int dialogWidth, int dialogHeight,
                                                    int backgroundResId) {

        // The left text is null, and the left button and the divider beside it are then hidden.
        // Only the right button remains, so the callback only ever receives false.
        AlertDialog dialog = createMessageDialog(context, title, message, content, null, right_str, callback,
                dialogWidth, dialogHeight, backgroundResId);
        if (dialog == null) {
            return null;
        }

        TextView leftText = (TextView) dialog.findViewById(R.id.left);
        View lineView = dialog.findViewById(2131296884);
        leftText.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        return dialog;
    }


}
