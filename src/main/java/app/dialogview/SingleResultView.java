package app.dialogview;

import android.widget.LinearLayout;

import com.talmedex.core.databinding.ViewCodeResultSuccessBinding;

import app.dialog3.CodeDialogManager;
import app.dialog3.RequestParamsHelper;

/**
 * The code dialog's result page with one button: the message; the
 * button closes the dialog and then runs the caller's callback.
 */
public class SingleResultView {
    private final Runnable callback;
    private final String message;
    private ViewCodeResultSuccessBinding binding;

    public SingleResultView(RequestParamsHelper params, Runnable callback) {
        this.callback = callback;
        this.message = params.message;
    }

    public void bindLayout(LinearLayout layout) {
        binding = ViewCodeResultSuccessBinding.bind(layout);
    }

    public void refresh() {
        if (binding == null) {
            return;
        }
        binding.resultContent.setText(message);
        binding.rightButton.setOnClickListener(v -> CodeDialogManager.getInstance().dismissAfter(0, callback));
    }
}
