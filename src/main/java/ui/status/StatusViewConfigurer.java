/*
 * Builds the common status layout with five status children keyed by code (1 loading, 2 no data, 3
 * no net, 4 failed, 5 no login). It styles them from the StatusLayoutSettings and StatusViewTheme
 * singletons while the layout is inflated. withContext must be called first: it stores the context
 * and inflates the layout, creating the status children that every setter looks up by code. The
 * setters then change the no-data and no-net content, and setOnStatusClickListener routes clicks
 * on the no-login, no-net and failed states to one listener.
 */
package ui.status;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.customchad.library.R;

import ui.status.config.StatusLayoutSettings;
import ui.status.config.StatusViewTheme;

public class StatusViewConfigurer extends BaseStatusView {
    private Context context;

    /**
     * The layout comes from the layoutRes field, so setLayoutRes can swap it before withContext;
     * any replacement must still hold every id that initViews and the setters look up, or those
     * lookups return null and the calls fail.
     */
    public StatusViewConfigurer() {
        setLayoutRes(R.layout.view_status);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected void initViews() {
        // status codes: 1 loading, 2 no data, 3 no net, 4 failed, 5 no login
        bindStatusView(4, R.id.layout_load_failed);
        // Binding must come before the setup calls below, since each setup method reads its child
        // back from statusViews by code.
        bindStatusView(1, R.id.layout_loading);
        bindStatusView(2, R.id.layout_no_data);
        bindStatusView(3, R.id.layout_no_net);
        bindStatusView(5, R.id.layout_no_login);

        // loading view
        setupLoadingView();
        // no data view
        setupNoDataView();
        // no login view
        setupLoginButton();
        // no net view
        setupNoNetView();
    }

    /**
     * An empty StateListDrawable has no state drawables, so the button is drawn with no background
     * when the theme asks for clear buttons.
     */
    protected void applyTheme(View view) {
        if (StatusViewTheme.getInstance().isClearButtonBackground()) {
            view.setBackgroundDrawable(new StateListDrawable());
        }
    }

    public StatusViewConfigurer withContext(Context context) {
        // the context is needed while the child views are set up
        this.context = context;
        // inflateView runs initViews and hides every status child, so the settings-based styling
        // is applied on each call, and a second call replaces rootView and statusViews with fresh
        // ones.
        super.inflateView(context);
        return this;
    }

    protected void setupLoadingView() {
        ProgressBar pb = (ProgressBar) statusViews.get(1).findViewById(R.id.loading_progress);
        pb.setIndeterminate(false);
        // The custom drawable is used only when the loading style gives an image id above 0, so 0
        // keeps the layout's default progress drawable.
        if (StatusLayoutSettings.getInstance().getLoadingStatus() != null && StatusLayoutSettings.getInstance().getLoadingStatus().getStyle() != null
                && StatusLayoutSettings.getInstance().getLoadingStatus().getStyle().getImageRes() > 0) {
            pb.setIndeterminateDrawable(context.getResources().getDrawable(StatusLayoutSettings.getInstance().getLoadingStatus().getStyle().getImageRes()));
        }
    }

    protected void setupNoDataView() {
        // All no-data styling is skipped unless a no-data status with a style is configured; the
        // layout's own image and text stay in place then.
        if (StatusLayoutSettings.getInstance().getNoDataStatus() != null && StatusLayoutSettings.getInstance().getNoDataStatus().getStyle() != null) {
            ImageView iv = (ImageView) statusViews.get(2).findViewById(R.id.image_no_data);
            if (StatusLayoutSettings.getInstance().getNoDataStatus().getStyle().getImageRes() > 0) {
                iv.setImageResource(StatusLayoutSettings.getInstance().getNoDataStatus().getStyle().getImageRes());
            }
            // The cast needs the image's parent to be a LinearLayout; width and height override
            // the layout's values only when the settings give a value above 0, so a width of 0
            // keeps the XML width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        /* 设置图片宽高*/
            if (StatusLayoutSettings.getInstance().getImageWidth() > 0) {
                layoutParams.width = StatusLayoutSettings.getInstance().getImageWidth();
            }
            if (StatusLayoutSettings.getInstance().getImageHeight() > 0) {
                layoutParams.height = StatusLayoutSettings.getInstance().getImageHeight();
            }
            iv.setLayoutParams(layoutParams);
            TextView tv = (TextView) statusViews.get(2).findViewById(R.id.text_no_data);
            if (!TextUtils.isEmpty(StatusLayoutSettings.getInstance().getNoDataStatus().getStyle().getText())) {
                tv.setText(StatusLayoutSettings.getInstance().getNoDataStatus().getStyle().getText());
            }
            if (StatusLayoutSettings.getInstance().getTextSize() > 0) {
                // Sizes from the settings are taken in pixels, whereas setNoDataTextSize uses
                // TextView's default sp unit.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, StatusLayoutSettings.getInstance().getTextSize());
            }
            // The text color is applied whenever a style exists, even when no text is configured.
            tv.setTextColor(StatusLayoutSettings.getInstance().getTextColor());
        }
    }

    protected void setupLoginButton() {
        // The login button is styled only when the no-login style gives non-empty button text;
        // otherwise it keeps its layout defaults and gets no click listener here.
        if (StatusLayoutSettings.getInstance().getNoLoginStatus() != null && StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle() != null
                && !TextUtils.isEmpty(StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonText())) {
            TextView loginButton = (TextView) statusViews.get(5).findViewById(R.id.button_go_to_login);
            loginButton.setText(StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonText());
            if (StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonTextSize() > 0) {
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonTextSize());
            }
            loginButton.setTextColor(StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonTextColor());
            applyTheme(loginButton);
            loginButton.setVisibility(StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonVisibility());
            // The settings listener is read at click time, so one set in StatusLayoutSettings
            // after inflation still fires; setOnStatusClickListener later replaces this listener,
            // since a view holds only one OnClickListener.
            statusViews.get(5).findViewById(R.id.button_go_to_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonClickListener() != null) {
                        StatusLayoutSettings.getInstance().getNoLoginStatus().getStyle().getButtonClickListener().onClick(v);
                    }
                }
            });
        }
    }

    protected void setupNoNetView() {
        if (StatusLayoutSettings.getInstance().getNoNetStatus() != null
                && StatusLayoutSettings.getInstance().getNoNetStatus().getStyle() != null) {
            // Uses the same shared text size and color as the no-data text.
            TextView tv = (TextView) statusViews.get(3).findViewById(R.id.text_no_net);
            if (!TextUtils.isEmpty(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getText())) {
                tv.setText(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getText());
            }
            if (StatusLayoutSettings.getInstance().getTextSize() > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, StatusLayoutSettings.getInstance().getTextSize());
            }
            tv.setTextColor(StatusLayoutSettings.getInstance().getTextColor());

            // The refresh button is styled only when the style gives button text; it gets no click
            // listener here, and taps on the no-net state are routed through
            // setOnStatusClickListener.
            if (!TextUtils.isEmpty(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonText())) {
                TextView button = (TextView) statusViews.get(3).findViewById(R.id.button_refresh);
                if (!TextUtils.isEmpty(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonText()))
                    button.setText(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonText());
                if (StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonTextSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonTextSize());
                }
                button.setTextColor(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonTextColor());
                applyTheme(button);
                button.setVisibility(StatusLayoutSettings.getInstance().getNoNetStatus().getStyle().getButtonVisibility());
            }
        }
    }

    /**
     * set the resource id of the image show in no data state
     *
     * @param resId the resource id of the image
     */
    public void setNoDataImage(int resId) {
        // Like the other setters, this needs withContext to have run, since statusViews is created
        // by inflation.
        ImageView iv = (ImageView) statusViews.get(2).findViewById(R.id.image_no_data);
        iv.setImageResource(resId);
    }


    /**
     * set padding around no data state
     *
     * @param left   left padding
     * @param top    top padding
     * @param right  right padding
     * @param bottom bottom padding
     */
    public void setNoDataPadding(int left, int top, int right, int bottom) {
        // Status 2 is itself bound to R.id.layout_no_data, and findViewById returns the view
        // itself when its own id matches, so the padding goes on the no-data child, which must be
        // a LinearLayout.
        LinearLayout layout = (LinearLayout) statusViews.get(2).findViewById(R.id.layout_no_data);
        layout.setPadding(left, top, right, bottom);
    }


    /**
     * set the text shown in no data state
     *
     * @param resId the resource id of the text
     */
    public StatusViewConfigurer setNoDataTextRes(@StringRes int resId) {
        // The string is resolved through the root view's resources, so withContext must have run.
        setNoDataText(rootView.getResources().getString(resId));
        return this;
    }


    /**
     * set the text shown in no data state
     *
     * @param noDataText the text shown in no data state
     */
    public StatusViewConfigurer setNoDataText(CharSequence noDataText) {
        TextView textView = (TextView) statusViews.get(2).findViewById(R.id.text_no_data);
        // Only a SpannableString gets LinkMovementMethod, which lets its clickable spans respond
        // to taps; any other CharSequence, a SpannedString included, gets ScrollingMovementMethod.
        if (noDataText instanceof SpannableString) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        textView.setText(noDataText);
        return this;
    }

    /**
     * Set the color of no data state txt color
     *
     * @param color color
     */
    public StatusViewConfigurer setNoDataTextColor(int color) {
        TextView textView = (TextView) (statusViews.get(2).findViewById(R.id.text_no_data));
        textView.setTextColor(color);
        return this;
    }

    /**
     * set the size of the text shown in no data state
     *
     * @param textSize the size of the text
     */
    public StatusViewConfigurer setNoDataTextSize(float textSize) {
        TextView textView = (TextView) statusViews.get(2).findViewById(R.id.text_no_data);
        // setTextSize(float) takes sp, so 14 here means 14sp, unlike the pixel sizes used during
        // setup.
        textView.setTextSize(textSize);
        return this;
    }


    /**
     * set the text shown in no net state
     *
     * @param text the text shown in no net state
     */
    public StatusViewConfigurer setNoNetText(String text) {
        TextView textView = (TextView) statusViews.get(3).findViewById(R.id.text_no_net);
        textView.setText(text);
        return this;
    }

    /**
     * Shows a message in place of the content. The failed view holds no text, so the message goes
     * into the no-data view.
     *
     * @param message the message
     */
    public StatusViewConfigurer showError(CharSequence message) {
        // showStatus dispatches on the runtime class, so on a ReplaceableStatusView this also
        // swaps the content view out of its container.
        setNoDataText(message);
        showStatus(2);
        return this;
    }

    public interface OnStatusClickListener {
        void onStatusClick(int status);
    }

    private OnStatusClickListener listener;

    /**
     * 设置点击事件监听
     *
     * @param listener 点击事件监听
     */
    public StatusViewConfigurer setOnStatusClickListener(final OnStatusClickListener listener) {
        this.listener = listener;

        // Statuses 3 and 4 are bound to R.id.layout_no_net and R.id.layout_load_failed, so those
        // lookups return the status children themselves and a tap anywhere in them reports; for
        // status 5 only the login button reports. The handlers call the listener passed in, so it
        // must not be null.
        statusViews.get(5).findViewById(R.id.button_go_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStatusClick(5);
            }
        });

        statusViews.get(3).findViewById(R.id.layout_no_net).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStatusClick(3);
            }
        });

        statusViews.get(4).findViewById(R.id.layout_load_failed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStatusClick(4);
            }
        });
        return this;
    }

}
