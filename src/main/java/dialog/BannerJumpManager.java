/*
 * Turns a banner's jump type and two parameters into a navigation action. Type 1 opens a titled
 * web page, and type 2 opens a full-screen page with the login token added. Type 3 opens the
 * testing-plan agreement after a login check, and types 200 and 201 open fixed web pages. Types
 * 100 to 103 reopen the main activity, passing the type along inside a JSON extra.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;

import app.log2.LogUtils;
import app.login.model.LoadingCallback;
import app.login.model.LoginModel;

import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.publicTestingPlan.activity.PublicTestingPlanAgreementActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.talmedex.base.utils.ApplicationUtils;

/**
 * 横幅跳转管理类
 */
public class BannerJumpManager {

    public static void handleJump(String jumpType, String jumpParam, String jumpParam2) {
        // jumpType must not be null, since a switch on a null String throws NullPointerException.
        // Types not listed here do nothing.
        switch (jumpType) {
            case "1": {//跳转链接
                ActivityJumper.openWebPageWithTitle(jumpParam, jumpParam2);
                break;
            }
            case "2": {//免登跳转链接
                // Only the second parameter gets the login token appended; the first is passed
                // unchanged.
                ActivityJumper.openWebPageFullscreen(jumpParam, LoginModel.getInstance2().appendLoginToken(jumpParam2),
                        true);
                break;
            }
            case "3": {//跳转到公测报名页面
                LoginModel.getInstance2().requireLogin(new LoadingCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        // Only error code 0 continues. The activity is looked up when the login
                        // result arrives, not when the banner was tapped.
                        if (errorCode == 0) {
                            Activity activity = ApplicationUtils.getInstance().getTopActivity();
                            Intent intent = new Intent(activity, PublicTestingPlanAgreementActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            }
            // These four types share one path, and the type string itself tells the main activity
            // where to go.
            case "101":
            case "100":
            case "102":
            case "103":{ // 打开主页面, 由跳转类型决定目标
                openMainActivity(jumpType);
                break;
            }
            case "200":{//跳转到页面-商城（带登录态）
                LogUtils.info("BannerJumpManager", "跳转到页面-示例商城（带登录态）");
                ActivityJumper.openDefaultWebPage();
                break;
            }
            case "201":{//页面-商家管理平台（带登录态）
                LogUtils.info("BannerJumpManager", "页面-商家管理平台（带登录态）");
                ActivityJumper.openWebWithLoginToken();
                break;
            }
        }
    }

    // 打开主页面
    public static void openMainActivity(String jumpType) {
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        // The type is inserted without quotes, as a JSON number. For "101" the extra becomes
        // {"push_message_id":100000,"jump_type":101,"jump_param":"100000"}.
        intent.putExtra("data", "{\"push_message_id\":100000,\"jump_type\":"
                + jumpType + ",\"jump_param\":\"100000\"}");
        ApplicationUtils.getInstance().getTopActivity().startActivity(intent);
    }
}
