/*
 * Holds the current login result in a process-wide singleton and posts login, logout and nickname
 * changes over RxBus. loginJHB sends a register-or-login request with a username of "qx_" plus the
 * device id. A successful response goes through login, which stores the result and then posts the
 * login event. The accessors read the stored result and return "" or null while logged out. Only
 * getInstance is synchronized; the other methods read and write mResult without locking.
 */
package com.talmedex.core.bmwmodel.model;

import android.text.TextUtils;

import app.api.RestApiAccessor;

import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ToastUtil;

import app.config.AppConfig;

import app.data.DefaultHolder;


public class CarTechLoginModel {
    private static final String TAG = "CarTechLoginModel";
    /**
     * Created lazily by getInstance; the private constructor leaves no other way to create one.
     */
    private static CarTechLoginModel g_instance;
    /**
     * null means logged out; every accessor checks isLogin before reading it.
     */
    private CarLoginResult mResult;

    private CarTechLoginModel(){
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CarTechLoginModel getInstance() {
        if (g_instance == null){
            g_instance = new CarTechLoginModel();
        }
        return g_instance;
    }

    private void updateLoginData(CarLoginResult res) {
        mResult = res;
    }

    /**
     * Falls back to the username when the nickname is empty; for example, an empty nickname with
     * username "qx_abc" returns "qx_abc".
     */
    public String getNickName() {
        if (isLogin()) {
            if (TextUtils.isEmpty(mResult.user_info.nickname)) {
                return getUserName();
            } else {
                return mResult.user_info.nickname;
            }
        }
        return "";
    }

    /**
     * Builds a new LoginInfo on each call, holding only the uid and login token.
     */
    public LoginInfo getUserInfo() {
        if (isLogin()) {
            LoginInfo tmp = new LoginInfo();
            tmp.uid = mResult.user_info.uid;
            tmp.login_token = mResult.login_token;
            return tmp;
        }
        return null;
    }

    public String getUserName() {
        if (isLogin()) {
            return mResult.user_info.username;
        }
        return "";
    }

    public boolean isLogin() {
        return (mResult != null);
    }

    /**
     * The result is stored before the event is posted, so subscribers already see isLogin() as
     * true.
     */
    public void login(CarLoginResult result) {
        getInstance().updateLoginData(result);
        // send login message
        RxBus.get().post("CAR_TECH_LOGIN_SUCCESS", DefaultHolder.INSTANCE);
    }

    public void loginJHB(){
        // Does nothing while already logged in.
        if (isLogin()) return;
        CarLoginWithRegisterData data = new CarLoginWithRegisterData();
        data.username = "qx_" + AppConfig.getInstance().getDeviceId();
        data.identity_type = 4;

        RestApiAccessor.loginWithRegister(data ,new RestApiAccessor.ResponseCallback<CarLoginResult>() {
            @Override
            public boolean isCancelled() {
                // Never reports cancelled, so the callback always runs.
                return false;
            }

            @Override
            public void onFailure(int errcode, String message) {
                // Error code 1001 gets no toast; every other failure shows its message.
                if (errcode != 1001) {
                    ToastUtil.toastText(message);
                }
            }

            @Override
            public void onSuccess(YSResponse<CarLoginResult> response) {
                if (response.isSuccess()) {
                    login(response.result);
                } else {
                    // A response that arrives but is not successful goes through the same toast
                    // rule as a failure.
                    onFailure(response.errcode, response.message);
                }
            }
        });
    }

    /**
     * Posts the logout event only when a login existed, so repeated calls stay silent.
     */
    public void logout() {
        if (isLogin()) {
            getInstance().updateLoginData(null);

            // send logout message
            RxBus.get().post("CAR_TECH_LOGOUT_SUCCESS", DefaultHolder.INSTANCE);
        }
    }

    /**
     * Changes the stored result in place; nothing happens, and no event is posted, while logged
     * out.
     */
    public void setNickName(String name) {
        if (isLogin()) {
            mResult.user_info.nickname = name;

            // send nickname changed message
            RxBus.get().post("CAR_TECH_MODIFY_NICKNAME_SUCCESS", DefaultHolder.INSTANCE);
        }
    }
}
