/*
 * Shows one line of Bluetooth connection and login status, made of an icon, a text and an arrow,
 * and runs the matching action when tapped. refreshState reads the brand, login and connection
 * managers to pick one of five states. setState stores that state and redraws the icon, text and
 * arrow, and onStateClick later switches on the stored value. The view computes its state once
 * when built. After that it recomputes only on the RxBus tags listed on
 * onRxbusReadVinSuccessEvent, which it hears only after setFunctionName has registered it, so an
 * owner must call setFunctionName and later unregisterBus.
 */
package com.car.cartechpro.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.car.cartechpro.R;
import com.car.cartechpro.helper.AppRouter;
import com.car.cartechpro.helper.CommonDialogs;
import com.car.cartechpro.module.user_center.login.manager.CarBrandManager;
import com.car.cartechpro.module.user_center.login.manager.LoginListener;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.module.user_center.login.manager.LoginResultListener;
import com.car.datareport.DataReporter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.utils.ActivityStack;
import com.talmedex.core.connect.CarConnectManager;
import com.talmedex.core.data.CarDataManager;

/**
 * 显示蓝牙连接与登录状态，点击后执行对应的操作
 */
public class ConnectStateView extends LinearLayout {

    /**
     * State codes kept in state; state starts at 0, but every constructor runs refreshState, which
     * always picks one of these five, so 0 never survives construction.
     */
    private final int CONNECT_STATE_CONNECT_BT = 1; // 请连接蓝牙
    private final int CONNECT_STATE_CANCEL_BT = 2; // 取消连接蓝牙
    private final int CONNECT_STATE_CANCEL_VIN = 3; // 连接成功,车架号，点击取消连接蓝牙
    private final int CONNECT_STATE_UN_LOGIN = 4; // 请登录
    private final int CONNECT_STATE_UN_COMPANY_LOGIN = 5; // 请登录(专属商家ID)
    private int state = 0;

    private ImageView icon;
    private TextView stateText;
    private ImageView arrowIcon;

    /**
     * Picks which report codes onStateClick sends ("ToolBox" gets one set, any other name the
     * other set) and is passed to companyLogin; stays "Diagnosis" when setFunctionName is never
     * called.
     */
    private String functionName = "Diagnosis";
    /**
     * Guards against registering this view on RxBus twice; registerBus sets it and unregisterBus
     * clears it.
     */
    private boolean registered = false;

    public ConnectStateView(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Besides storing the name, this is the only place the view registers for bus events, so a
     * view whose name is never set keeps the state computed at construction.
     */
    public void setFunctionName(String name) {
        this.functionName = name;

        registerBus();
    }

    /**
     * Acts on the state last stored by setState, not on fresh manager values, so a tap made before
     * the matching bus event arrives acts on the older state.
     */
    private void onStateClick() {
        switch (state) {
            // 请连接蓝牙
            case CONNECT_STATE_CONNECT_BT: {
                DataReporter.getInstance().newEvent().report("ToolBox".equals(functionName) ? 1505 : 1305);
                // Starts connecting with no completion callback; the label changes only when a
                // subscribed bus tag arrives, not from this call.
                CarConnectManager.getInstance().connect((Runnable) null);
            }
            break;

            // 取消蓝牙连接
            case CONNECT_STATE_CANCEL_BT: {
                CarConnectManager.getInstance().disconnect();
                // This view also subscribes to OBD_DISCONNECT, so posting it makes refreshState
                // run here as well as in every other subscriber.
                RxBus.get().post("OBD_DISCONNECT", BusEvent.DEFAULT);
            }
            break;

            // 取消蓝牙连接（已连接）
            case CONNECT_STATE_CANCEL_VIN: {
                DataReporter.getInstance().newEvent().report("ToolBox".equals(functionName) ? 1506 : 1306);
                // The dialog is offered only while still connected; if the link is already down,
                // the tap only sends the report.
                if (CarConnectManager.getInstance().isConnected()) {
                    CommonDialogs.showDisconnectDialog(ActivityStack.getInstance().getTopActivity(),
                            new CommonDialogs.ConfirmCallback() {
                                @Override
                                public void onResult(AlertDialog dialog, boolean confirm) {
                                    // Disconnecting and the OBD_DISCONNECT post run only when the
                                    // callback reports confirm as false.
                                    if (!confirm) {
                                        CarConnectManager.getInstance().disconnect();
                                        RxBus.get().post("OBD_DISCONNECT", BusEvent.DEFAULT);
                                    }
                                }
                            });
                }
            }
            break;

            // 请登录
            case CONNECT_STATE_UN_LOGIN: {
                DataReporter.getInstance().newEvent().report("ToolBox".equals(functionName) ? 1504 : 1304);
                AppRouter.toLogin((LoginResultListener) null);
            }
            break;

            // 请登录（专属商家）
            case CONNECT_STATE_UN_COMPANY_LOGIN: {
                // The listener ignores the result flag; the label changes only through a
                // subscribed tag such as LOGIN_SUCCESS or CHANGE_IDENTITY_SUCCESS.
                LoginManager.getInstance().companyLogin(functionName, new LoginListener() {
                    @Override
                    public void onResult(int flag) {
                    }
                });
            }
            break;

            default:
                break;
        }
    }

    public ConnectStateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ConnectStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Registers at most once, however often setFunctionName is called.
     */
    private void registerBus() {
        if (!registered) {
            RxBus.get().register(this);
            registered = true;
        }
    }

    /**
     * Has no effect when not registered, so calling it twice, or without a prior setFunctionName,
     * changes nothing.
     */
    public void unregisterBus() {
        if (registered) {
            registered = false;
            RxBus.get().unregister(this);
        }
    }

    /**
     * Demo brands skip both login checks. Otherwise login is checked first, then company login,
     * and only a fully logged-in user sees the connection states. Among those, connected with a
     * VIN wins over connecting, and anything else asks to connect. For example, connected with no
     * VIN yet and not connecting gives CONNECT_STATE_CONNECT_BT.
     */
    private void refreshState() {
        if (CarBrandManager.getInstance().isDemoBrand()) {
            if (CarConnectManager.getInstance().isConnected() && CarDataManager.getInstance().hasVin()) {
                setState(CONNECT_STATE_CANCEL_VIN);
            } else if (CarConnectManager.getInstance().isConnecting()) {
                setState(CONNECT_STATE_CANCEL_BT);
            } else {
                setState(CONNECT_STATE_CONNECT_BT);
            }
        } else {
            if (!LoginManager.getInstance().isLogin()) {
                setState(CONNECT_STATE_UN_LOGIN);
            } else if (!LoginManager.getInstance().isCompanyLogin()) {
                setState(CONNECT_STATE_UN_COMPANY_LOGIN);
            } else {
                if (CarConnectManager.getInstance().isConnected() && CarDataManager.getInstance().hasVin()) {
                    setState(CONNECT_STATE_CANCEL_VIN);
                } else if (CarConnectManager.getInstance().isConnecting()) {
                    setState(CONNECT_STATE_CANCEL_BT);
                } else {
                    setState(CONNECT_STATE_CONNECT_BT);
                }
            }
        }
    }

    /**
     * Inflates into this view itself (attach true), so the three lookups find the layout's
     * children; refreshState must come after them because setState writes to those views.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.connect_state_layout, this, true);
        icon = findViewById(R.id.connect_icon);
        stateText = findViewById(R.id.connect_text);
        arrowIcon = findViewById(R.id.connect_arrow);

        refreshState();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateClick();
            }
        });
    }

    /**
     * Every listed tag is handled the same way, by recomputing the whole state on the main thread,
     * since setState changes views.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("OBD_CONNECT_DID_CHANGE"),
                    @Tag("READ_VIN_SUCCESS"),
                    @Tag("READ_VIN_FAIL"),
                    @Tag("LOGIN_SUCCESS"),
                    @Tag("LOGOUT_SUCCESS"),
                    @Tag("OBD_DISCONNECT"),
                    @Tag("CHANGE_IDENTITY_SUCCESS"),
                    @Tag("BRAND_DID_ENTER_DEMO_BRAND"),
                    @Tag("BRAND_DID_EXIT_DEMO_BRAND")
            })
    public void onRxbusReadVinSuccessEvent(BusEvent event) {
        refreshState();
    }

    /**
     * The arrow is hidden only while connecting, and only the connected-with-VIN state uses the
     * connected icon and shows the VIN.
     */
    private void setState(int state) {
        this.state = state;
        switch (this.state) {
            case CONNECT_STATE_CANCEL_VIN: {
                arrowIcon.setVisibility(View.VISIBLE);

                String vin = CarDataManager.getInstance().getVin();
                // An all-zero VIN and an empty or null one both show the unknown-VIN text, so the
                // label becomes the connected_vin string, a colon, then 未知车架号.
                if ("00000000000000000".equals(vin)) {
                    vin = "未知车架号";
                } else if (TextUtils.isEmpty(vin)) {
                    vin = "未知车架号";
                }

                stateText.setText(getResources().getString(R.string.connected_vin) + ":" + vin);

                // Drawables come from the context held by ActivityStack rather than from this
                // view's own context.
                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connected_statu));

            }
            break;

            case CONNECT_STATE_CANCEL_BT: {
                arrowIcon.setVisibility(View.GONE);
                stateText.setText(R.string.cancel_read_vin);

                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connect_state));
            }
            break;

            case CONNECT_STATE_CONNECT_BT: {
                arrowIcon.setVisibility(View.VISIBLE);
                stateText.setText(R.string.please_connect_bt);

                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connect_state));
            }
            break;

            case CONNECT_STATE_UN_LOGIN: {
                arrowIcon.setVisibility(View.VISIBLE);
                stateText.setText(R.string.please_login);

                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connect_state));

            }
            break;

            case CONNECT_STATE_UN_COMPANY_LOGIN: {
                arrowIcon.setVisibility(View.VISIBLE);
                stateText.setText(R.string.please_login_special);

                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connect_state));
            }
            break;

            // Any unknown code is drawn the same as CONNECT_STATE_CONNECT_BT.
            default: {
                arrowIcon.setVisibility(View.VISIBLE);
                stateText.setText(R.string.please_connect_bt);

                icon.setImageDrawable(ActivityStack.getInstance().getContext().getDrawable(
                        R.drawable.ic_state_connect_state));
            }
        }
    }
}
