/*
 * Builds and shows a custom two-button alert dialog from the dialog_custom layout, fills in the
 * title, detail, content and button labels, and hides any text view left empty. showDialog and
 * showSimpleDialog supply a 270dp width, wrap-content height and a white rounded background, then
 * delegate to buildDialog. buildSimpleDialog reuses buildDialog and then hides the left button and
 * its divider. Both buttons dismiss the dialog before reporting to the callback, the left one as
 * true and the right one as false. Night mode is read from a global flag at build time.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.talmedex.base.R;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class DialogUtils {
    public static AlertDialog showDialog(final Activity activity,
                                         CharSequence title,
                                         CharSequence detail,
                                         CharSequence content,
                                         CharSequence left,
                                         CharSequence right,
                                         final DialogCallback callback) {
        if (null == activity) return null;
        // The 270dp width is converted to pixels for this activity's density, and height 0 becomes
        // wrap-content inside buildDialog.
        return buildDialog(activity, title, detail, content, left, right, callback, ScreenUtils.dpToPxInt(activity, 270.0F),
                0, R.drawable.shape_rect_r8_white_background);
    }

    /**
     * Returns the dialog already showing, or null when activity is null. A width or height of 0
     * means wrap-content, and a backgroundResId of 0 or less keeps the style's own window
     * background.
     */
    public static AlertDialog buildDialog(final Activity activity,
                                          CharSequence title,
                                          CharSequence detail,
                                          CharSequence content,
                                          CharSequence left,
                                          CharSequence right,
                                          final DialogCallback callback,
                                          int width,
                                          int height, int backgroundResId) {

        if (null == activity) return null;
        AlertDialog.Builder mDialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle);
        mDialog.setView(R.layout.dialog_custom);
        final AlertDialog dialog = mDialog.create();
        // show() comes before the view lookups and the window sizing because an AlertDialog
        // inflates the view set on its builder only when it is shown; findViewById would return
        // null before that.
        dialog.show();
        if (0 == width) width = LayoutParams.WRAP_CONTENT;
        if (0 == height) height = LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        // For example, showDialog on a 2x density screen arrives here with 540 px wide and
        // WRAP_CONTENT high.
        window.setLayout(width, height);
        if(backgroundResId > 0){
            // In night mode the dark background replaces whatever backgroundResId was passed.
            window.setBackgroundDrawableResource(NightModeConfig.isNightMode?R.drawable.shape_rect_r8_dialog_background:backgroundResId);
        }
        // The left button reports confirm=true. Because dismiss runs first, the callback receives
        // a dialog that is already closing.
        dialog.findViewById(R.id.left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != callback) {
                    callback.onResult(dialog, true);
                }
            }
        });
        // The right button reports confirm=false, and the dialog is likewise dismissed before the
        // callback runs.
        dialog.findViewById(R.id.right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != callback) {
                    callback.onResult(dialog, false);
                }
            }
        });
        TextView titleCtrl = (TextView) dialog.findViewById(R.id.title);
        TextView detailCtrl = (TextView) dialog.findViewById(R.id.detail);
        TextView contentCtrl = (TextView) dialog.findViewById(R.id.content);
        TextView leftCtrl = (TextView) dialog.findViewById(R.id.left);
        TextView rightCtrl = (TextView) dialog.findViewById(R.id.right);
        View dividerHorizontalCtrl = dialog.findViewById(R.id.divider_horizontal);
        View dividerCtrl = dialog.findViewById(R.id.divider);
        // Night colors are applied only here; in day mode the colors come from the layout itself.
        if(NightModeConfig.isNightMode){
            dialog.findViewById(R.id.custom_root).setBackgroundColor(ContextCompat.getColor(activity, R.color.c_ff3c3c45));
            titleCtrl.setTextColor(ContextCompat.getColor(activity, R.color.c_ffffff));
            contentCtrl.setTextColor(ContextCompat.getColor(activity, R.color.c_999999));
            dividerHorizontalCtrl.setBackgroundColor(ContextCompat.getColor(activity, R.color.c_000000));
            dividerCtrl.setBackgroundColor(ContextCompat.getColor(activity, R.color.c_000000));
        }
        leftCtrl.setText(left);
        rightCtrl.setText(right);
        titleCtrl.setText(title);
        detailCtrl.setText(detail);
        contentCtrl.setText(content);
        // Lets long content scroll inside its TextView instead of stretching the dialog.
        contentCtrl.setMovementMethod(ScrollingMovementMethod.getInstance());


        // Null or zero-length text hides the view. Each call inflates a fresh layout, so nothing
        // has to be made visible again.
        if (TextUtils.isEmpty(title)) {
            titleCtrl.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detail)) {
            detailCtrl.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(content)) {
            contentCtrl.setVisibility(View.GONE);
        }
        return dialog;
    }

    // 只有一个按钮
    public static AlertDialog showSimpleDialog(final Activity activity,
                                               CharSequence title,
                                               CharSequence detail,
                                               CharSequence content,
                                               CharSequence right,
                                               final DialogCallback callback) {
        if (null == activity) return null;
        // Uses the same default size and background as showDialog.
        return buildSimpleDialog(activity, title, detail, content, right, callback,
                ScreenUtils.dpToPxInt(activity,270.0F), 0, R.drawable.shape_rect_r8_white_background);
    }

    // 只有一个按钮
    public static AlertDialog buildSimpleDialog(final Activity activity,
                                                CharSequence title,
                                                CharSequence detail,
                                                CharSequence content,
                                                CharSequence right,
                                                final DialogCallback callback,
                                                final int width,
                                                final int height, int backgroundResId) {
        // Passes null as the left label. The null activity case is covered because buildDialog
        // then returns null.
        AlertDialog dialog = buildDialog(activity, title, detail, content, null, right, callback, width,
                height, backgroundResId);
        if (null == dialog) return null;
        TextView leftCtrl = (TextView) dialog.findViewById(R.id.left);
        View dividerCtrl = dialog.findViewById(R.id.divider);
        // With the left button and divider gone, only the right button remains, and it reports
        // confirm=false.
        leftCtrl.setVisibility(View.GONE);
        dividerCtrl.setVisibility(View.GONE);
        return dialog;
    }
}
