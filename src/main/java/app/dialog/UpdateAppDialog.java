/*
 * Update dialog built from dialog_update_app whose starting mode comes from the type string.
 * "type_loading" switches it at construction to a non-cancelable progress view; any other value
 * keeps the default layout. Callers then chain setters such as showUpdatePrompt, setMessage and
 * setProgress, which reshape the same views and return this. The confirm and cancel buttons report
 * 1 and 0 to UpdateCallback and then cancel the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightDividerView;

public class UpdateAppDialog extends Dialog {
    /**
     * Only "type_loading" changes anything in applyType.
     */
    public String type = "type_custom";
    private Context context;
    private View contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView messageView;
    private TextView titleView;
    private View lineView;
    private NightDividerView dividerView;
    private ProgressBar progressBar;
    private LinearLayout selectLayout;
    private TextView subTextView;

    /**
     * Must be non-null, because both click listeners call it without a check.
     */
    UpdateCallback callback;

    public interface UpdateCallback {
        void callback(int pos);
    }

    public UpdateAppDialog(Context context, UpdateCallback callback) {
        super(context, R.style.UpdateAppDialog);

        this.context = context;
        this.callback = callback;
        init();
        // applyType runs after init because showLoadingState touches views that bindViews assigns.
        applyType();
    }

    public UpdateAppDialog(Context context,String type, UpdateCallback callback) {
        super(context, R.style.UpdateAppDialog);

        this.context = context;
        this.type = type;
        this.callback = callback;
        init();
        applyType();
    }

    private void init() {
        bindViews();
        setListeners();
        super.setContentView(contentView);
    }

    private void bindViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_app, null);
        confirmButton = contentView.findViewById(R.id.dialog_sure);
        cancelButton = contentView.findViewById(R.id.dialog_cancle);
        messageView = contentView.findViewById(R.id.dialog_content);
        lineView = contentView.findViewById(R.id.dialog_line);
        dividerView = contentView.findViewById(R.id.divider_horizontal);
        titleView = contentView.findViewById(R.id.title);
        progressBar = contentView.findViewById(R.id.pb_loading);
        selectLayout = contentView.findViewById(R.id.ll_select);
        subTextView = contentView.findViewById(R.id.pb_sub);
    }

    private void setListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.callback(1);
                cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.callback(0);
                cancel();
            }
        });
    }

    private void applyType(){
        // type must not be null, since a switch on a null String throws NullPointerException.
        switch (type){
            case "type_loading":
                showLoadingState();
                break;
            default:
                break;
        }
    }

    private UpdateAppDialog showLoadingState(){

        selectLayout.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        subTextView.setVisibility(View.GONE);

        titleView.setText(context.getString(R.string.loading));
        progressBar.setVisibility(View.VISIBLE);
        // Back presses and outside touches no longer dismiss the dialog, so only code can close it
        // in this state.
        setCancelable(false);
        return this;
    }

    /**
     * Hides the buttons and selection area but leaves the divider and percentage text as they
     * were.
     */
    public UpdateAppDialog hideActions(){

        cancelButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);
        return this;
    }


    public UpdateAppDialog hideCancelButton(){

        cancelButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        return this;
    }

    public UpdateAppDialog setMessage(String message){
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }


    /**
     * Leaves only the confirm button, shows the progress bar and makes the dialog non-cancelable.
     * An empty or null okString keeps the button's current label.
     */
    public UpdateAppDialog showUpdatePrompt(String message,String okString){

        selectLayout.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        subTextView.setVisibility(View.VISIBLE);

        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        titleView.setText(context.getString(R.string.tip));
        if(!TextUtils.isEmpty(okString)) confirmButton.setText(okString);

        messageView.setText(message);
        progressBar.setVisibility(View.VISIBLE);
        setCancelable(false);
        return this;
    }


    public UpdateAppDialog setTitleText(String text){

        titleView.setText(text);
        return this;
    }

    /**
     * The percentage text updates only while it is visible. For example, 42 shows "42%" after
     * showUpdatePrompt, but nothing appears in the loading state, where that text is GONE.
     */
    public UpdateAppDialog setProgress(int progress){

        progressBar.setProgress(progress);
        if(subTextView.getVisibility() == View.VISIBLE)
            subTextView.setText(progress + "%");

        return this;
    }
}
