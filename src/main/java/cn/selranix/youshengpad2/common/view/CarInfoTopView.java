/*
 * Builds a horizontal top bar by inflating a layout into itself, holding a VIN label, an info
 * label and three buttons whose clicks go to one callback set from outside. Both constructors
 * inflate the layout first and then attach listeners, so the button fields are set before any
 * listener refers to them. The host sets the callback and can call refreshCarInfo to copy the VIN
 * and vehicle name from YSCarInfoAndroid.getInstance(), setVinText to set the VIN alone, or
 * disableSwitch to grey out switching.
 */
package cn.selranix.youshengpad2.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.media.R;

import com.talmedex.base.utils.FastClickUtils;
import com.talmedex.base.utils.ToastUtil;

import app.log2.LogUtils;

import cn.selranix.youshengpad2.ui.YSCarInfoAndroid;

// 车辆信息顶部栏：VIN 显示，切换、反馈、客服按钮
public class CarInfoTopView extends LinearLayout {
    final String tag = "CarInfoTopView";
    private FragmentManager fragmentManager;

    /**
     * VIN
     */
    private TextView vinTextView;
    /**
     * 图标
     */
    private ImageView icon;
    /**
     * 信息文本
     */
    private TextView infoText;
    /**
     * 切换车辆按钮
     */
    private TextView switchButton;

    /**
     * 反馈按钮
     */
    private TextView feedbackButton;

    /**
     * 客服按钮
     */
    private TextView serviceButton;

    private CarInfoTopViewCallBack callback;

    /**
     * Empty hook called at the end of initViews, once the child views are looked up; a subclass
     * may override it, but it runs inside the superclass constructor, before any subclass field
     * initialisers have run.
     */
    public void onViewsInitialized() {}

    public CarInfoTopView(Context context) {
        super(context);
        initViews(context);
        initListeners();
    }

    public CarInfoTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initListeners();
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout and
        // returns this view, so the lookups below search the newly added children.
        View view = LayoutInflater.from(context).inflate(2131493611, this, true);
        vinTextView = view.findViewById(2131299264);
        icon = view.findViewById(2131297161);
        infoText = view.findViewById(R.id.info);
        switchButton = view.findViewById(2131298770);
        feedbackButton = view.findViewById(2131298853);
        serviceButton = view.findViewById(2131299005);
        onViewsInitialized();
    }

    private void initListeners() {
        switchButton.setOnClickListener(this::onSwitchClick);
        feedbackButton.setOnClickListener(this::onFeedbackClick);
        serviceButton.setOnClickListener(this::onServiceClick);
    }

    private void onSwitchClick(View view) {
        LogUtils.info(tag, "点击切换按钮");
        // A click that FastClickUtils judges too soon after the last one under the "top_car_view"
        // key is logged and dropped, so a quick double tap does not call onSwitch twice.
        if (FastClickUtils.isFastClick("top_car_view")) {
            LogUtils.info(tag, "点击切换太快了");
            return;
        }
        // With no callback set, the click is only logged and nothing else happens.
        if (callback != null) {
            LogUtils.info(tag, "回调");
            callback.onSwitch();
        }
    }

    private void onFeedbackClick(View view) {
        // The toast shows on every tap, whether or not a callback is set.
        ToastUtil.toastText("反馈");
        if (callback != null) {
            callback.onFeedback();
        }
    }

    private void onServiceClick(View view) {
        ToastUtil.toastText("客服");
        if (callback != null) {
            callback.onService();
        }
    }

    /**
     * Lowers the button to 30% opacity and disables it, so onSwitchClick no longer runs; no method
     * in this class turns it back on.
     */
    public void disableSwitch() {
        switchButton.setAlpha(0.3f);
        switchButton.setEnabled(false);
    }

    public void setCarInfoTopViewCallBack(CarInfoTopViewCallBack callBack) {
        callback = callBack;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setVinText(String vin) {
        vinTextView.setText(vin);
    }

    /**
     * Shows the VIN and vehicle name that the diagnosis engine holds now; nothing changes while the
     * engine's car info is not there.
     */
    public void refreshCarInfo() {
        YSCarInfoAndroid carInfo = YSCarInfoAndroid.getInstance();
        if (carInfo == null) {
            return;
        }
        setVinText(carInfo.GetVIN());
        infoText.setText(carInfo.GetVehicleName());
    }

    // 回调中处理
    public interface CarInfoTopViewCallBack {
        void onSwitch();
        void onFeedback();
        void onService();
    }
}
