package app.dialogview;

import android.widget.LinearLayout;

import com.talmedex.core.databinding.ViewCodeResultFailBinding;

import app.dialog3.CodeDialogManager;
import app.dialog3.RequestParamsHelper;

/**
 * The code dialog's result page with two buttons: the message; the
 * left button only closes the dialog, the right one closes it and then runs the caller's callback.
 */
public class DoubleResultView {
    private final Runnable callback;
    private final String message;
    private ViewCodeResultFailBinding binding;

    public DoubleResultView(RequestParamsHelper params, Runnable callback) {
        this.callback = callback;
        this.message = params.message;
    }

    public void bindLayout(LinearLayout layout) {
        binding = ViewCodeResultFailBinding.bind(layout);
    }

    public void refresh() {
        if (binding == null) {
            return;
        }
        binding.resultContent.setText(message);
        binding.leftButton.setOnClickListener(v -> CodeDialogManager.getInstance().dismissAfter(0, null));
        binding.rightButton.setOnClickListener(v -> CodeDialogManager.getInstance().dismissAfter(0, callback));
    }
}
