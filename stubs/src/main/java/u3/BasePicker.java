// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. A bottom dialog: the body view that createBodyView() makes (at
// construction, so subclasses can reach their wheels at once) under a Cancel and an OK button and a line in
// PickerConfig's topLineColor; Cancel calls
// onCancel(), OK calls onSubmit(), both then dismiss. Subclasses may handle the buttons themselves in onClick.
package u3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class BasePicker extends Dialog implements View.OnClickListener {
    protected final Activity activity;
    private final Button cancelButton;
    private final Button okButton;

    public BasePicker(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        cancelButton = button(bar, activity.getResources().getIdentifier("wheel_picker_cancel_btn", "id", activity.getPackageName()), android.R.string.cancel);
        okButton = button(bar, activity.getResources().getIdentifier("wheel_picker_ok_btn", "id", activity.getPackageName()), android.R.string.ok);
        root.addView(bar);
        View topLine = new View(activity);
        topLine.setBackgroundColor(pickerconfig.PickerConfig.getInstance().getTopLineColor());
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(createBodyView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(LinearLayout bar, int id, int text) {
        Button button = new Button(getContext());
        if (id != 0) button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @NonNull
    protected abstract View createBodyView();

    protected abstract void onCancel();

    protected abstract void onSubmit();

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            onCancel();
            dismiss();
        } else if (v == okButton) {
            onSubmit();
            dismiss();
        }
    }
}
