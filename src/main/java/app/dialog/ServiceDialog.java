/*
 * Contact-options dialog that inflates dialog_service, shows the account-manager row only when the
 * constructor flag is set, and forwards taps on the account-manager, WeChat and TikTok rows to a
 * ServiceDialogCallback before cancelling. Construction runs init, which chooses the window
 * background from the global night flag, binds views, walks the view tree to apply night colors,
 * wires listeners and only then installs the content view. The setAccountManagerName and
 * setTikTokVisible setters return this for chaining. Hiding TikTok also relabels the other two
 * rows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.util.LinkedList;

public class ServiceDialog extends Dialog {

    private Context context;
    /**
     * The constructor argument is unboxed in bindViews, so passing null throws
     * NullPointerException.
     */
    private Boolean showAccountManager = false;
    private ServiceDialogCallback callback;

    private View contentView;
    private NightImageView cancelImageView;
    private NightImageView accountManagerImageView;
    private NightImageView weChatImageView;
    private NightTextView titleTextView;
    private NightTextView accountManagerNameTextView;
    private NightTextView weChatNameTextView;
    private NightRelativeLayout rootView;

    private NightLinearLayout accountManagerLayout;
    private NightLinearLayout weChatLayout;
    private NightLinearLayout tikTokLayout;

    public ServiceDialog(@NonNull Context context, Boolean showAccountManager, ServiceDialogCallback callback) {
        super(context);

        this.context = context;
        this.showAccountManager = showAccountManager;
        this.callback = callback;

        // init runs after the fields are assigned because bindViews and the listeners read
        // showAccountManager and callback.
        init();

    }

    private void init(){
        // The background is chosen once, so a later change to night mode does not update an open
        // dialog.
        getWindow().setBackgroundDrawableResource(NightModeConfig.isNightMode?R.drawable.bg_dialog_service_night:R.drawable.bg_dialog_service);
        bindViews();
        // Night colors are applied to the inflated tree directly, before it is attached as
        // content.
        applyNightMode(rootView);
        setListeners();
        super.setContentView(contentView);
    }



    private void bindViews(){
        // With a null parent, the root's layout parameters from XML are not applied.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service, null);
        cancelImageView = contentView.findViewById(R.id.cancelImageView);
        accountManagerImageView = contentView.findViewById(R.id.accountManagerImageView);
        weChatImageView = contentView.findViewById(R.id.weChatImageView);
        accountManagerLayout = contentView.findViewById(R.id.accountManagerLinearLayout);
        weChatLayout = contentView.findViewById(R.id.weChatLinearLayout);
        tikTokLayout = contentView.findViewById(R.id.tikTokLinearLayout);
        titleTextView = contentView.findViewById(R.id.titleTextView);
        accountManagerNameTextView = contentView.findViewById(R.id.accountManagerNameTextView);
        weChatNameTextView = contentView.findViewById(R.id.weChatNameTextView);
        rootView = contentView.findViewById(R.id.root_view);

        if (showAccountManager){
            accountManagerLayout.setVisibility(View.VISIBLE);
        }else {
            accountManagerLayout.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // 关闭
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this icon cancels without calling back.
                cancel();
            }
        });

        // 客户经理
        accountManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional, and it fires before the dialog is cancelled.
                if (callback != null){
                    callback.callbackAccountManager();
                }
                cancel();
            }
        });

        // 微信
        weChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.callbackWeChat();
                }
                cancel();
            }
        });

        // tiktok
        tikTokLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.callbackTikTok();
                }
                cancel();
            }
        });
    }

    /**
     * 设置客户经理姓名
     */
    public ServiceDialog setAccountManagerName(String name) {

        // The name is passed as the format argument of the account_manager_name string resource.
        accountManagerNameTextView.setText(getContext().getResources().getString(R.string.account_manager_name,name));

        return this;
    }

    /**
     * 是否显示tiktok入口
     */
    public ServiceDialog setTikTokVisible(boolean isVisible) {

        // Returns this unchanged if the TikTok row is missing.
        if (tikTokLayout == null) return this;
        // Passing true only shows the row and does not restore icons or labels swapped by an
        // earlier false call.
        if (isVisible) {
            tikTokLayout.setVisibility(View.VISIBLE);
        } else {
            tikTokLayout.setVisibility(View.GONE);

            // Only the icons and labels are swapped. The rows keep their listeners, so the
            // relabelled account-manager row still calls callbackAccountManager and the WeChat row
            // still calls callbackWeChat.
            accountManagerImageView.setImageResource(R.drawable.home_service_wechat_icon); //替换客户经理为微信
            weChatImageView.setImageResource(R.drawable.home_service_tel_icon); // 微信为电话

            accountManagerNameTextView.setText("添加客户经理微信");//替换客户经理为微信
            weChatNameTextView.setText("拨打客户经理电话"); // 微信为电话
            titleTextView.setText(getContext().getString(R.string.contact_customer_service));
        }

        return this;
    }


    // 夜间模式
    protected void applyNightMode(View view) {
        // Depth-first walk using the LinkedList as a stack, with no recursion. Children are pushed
        // in index order, so they are visited last child first.
        LinkedList<View> views = new LinkedList<>();
        views.push(view);

        while (!views.isEmpty()) {
            View v = views.pop();

            // A view can be both NightModeAware and a ViewGroup. It gets its own colors and its
            // children are still visited.
            if (v instanceof NightModeAware) {
                NightModeAware nightModeAware = (NightModeAware) v;
                nightModeAware.applyDarkColor(NightModeConfig.isNightMode);
            }

            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    views.push(viewGroup.getChildAt(i));
                }
            }
        }
    }


    /**
     * Each method is called from the matching row's click listener, just before the dialog
     * cancels.
     */
    public interface ServiceDialogCallback{
        void callbackAccountManager();

        void callbackWeChat();

        void callbackTikTok();
    }


}
