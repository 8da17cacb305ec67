/*
 * Wraps the loading layout's binding. bindLayout must run first: until then every setter does
 * nothing and every getter returns null, so callers must check for null. The title is the fixed
 * message followed by the latest progress text.
 */
package app.dialogview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmedex.core.databinding.ViewCodeLoadingBinding;

/**
 * The code dialog's loading page: the running step's message, a turning image while loading, the
 * progress bar with its count, the bytes transferred and a tip.
 */
public class LoadingView2 {
    private final String message;
    private ViewCodeLoadingBinding binding;
    private String progressText = "";

    public LoadingView2(String message) {
        // A null message is shown as empty, so the title never reads "null" from string
        // concatenation.
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }

    public void bindLayout(LinearLayout layout) {
        binding = ViewCodeLoadingBinding.bind(layout);
    }

    public void refresh() {
        if (binding == null) {
            return;
        }
        // No separator is added between the two parts. For example, message "Updating" with
        // progress text " 3/10" shows "Updating 3/10".
        binding.title.setText(message + progressText);
    }

    public void setLoading(boolean loading) {
        if (binding == null) {
            return;
        }
        if (loading) {
            // One full turn around the image's centre every 1000 ms, repeated until
            // setLoading(false). The linear interpolator keeps the speed even.
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            binding.imageView.startAnimation(rotate);
        } else {
            binding.imageView.clearAnimation();
        }
    }

    public void setProgressText(String text) {
        // The text is stored even while unbound, so the first refresh after bindLayout shows it.
        progressText = text == null ? "" : text;
        refresh();
    }

    public ProgressBar getProgressBar() {
        return binding == null ? null : binding.progressBar;
    }

    public TextView getTransferTextView() {
        return binding == null ? null : binding.dataText;
    }

    public TextView getTipView() {
        return binding == null ? null : binding.tvTip;
    }

    public void showTip() {
        if (binding != null) {
            binding.tvTip.setVisibility(View.VISIBLE);
        }
    }

    /** The row that holds the progress bar and its count. */
    public View getActionView() {
        return binding == null ? null : binding.progressLyt;
    }
}
