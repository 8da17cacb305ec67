/*
 * Sets up the app's process-wide state when the process starts. onCreate registers the application
 * and its main and login activity classes with ApplicationUtils and fills AppConfig. It then
 * initialises networking, Bluetooth, RxJava error logging, activity lifecycle tracking, dialog
 * defaults and a shared font, in a fixed order. Data reporting, push and crash reporting start
 * only through initSdksAfterAgreement, which onCreate calls when the stored KEY_AGREEMENT flag is
 * true and which the static sdkInitialized flag limits to one run. The lifecycle callbacks keep a
 * live activity count that drives START/STOP_PULL_MESSAGE posts on RxBus and the static
 * currentActivity, while a background thread logs memory figures every 30 seconds.
 */
package com.car.lanrovia;

import app.analytics.CommonParamsProvider;
import app.analytics.DataReportManager;
import app.analytics.RequestConfig;
import app.analytics.UserInfoProvider;

import app.api.ApiConfig;
import app.api.RequestSigner;

import app.bluetooth.BluetoothService;

import app.bridge.CarBridge;

import app.config.AppConfig;
import app.config.LogInitializer;

import app.telvitix.TelviTixManager;

import app.data.DefaultHolder;

import app.login.model.LoginModel;
import app.login.model.ModulePowerManager;

import app.push.PushManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Debug;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.selranix.ysandroidsdk.YSSDKAndroidHelper;

import com.TALLEDOR.Proto.XXPBBase;
import com.blankj.utilcode.util.Utils;
import com.car.lanrovia.diagnosissdk.platform.YSDiagNetworkImp;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.hwangjr.rxbus.RxBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.Utility;
import com.talmedex.core.platform.PlatformUtils;

import app.dialog3.ObdSelectDialog;

import com.talmedex.base.util.LogTool;

import logger.Logger2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import alert.DialogTextConfig;
import alert.DialogUtils;

import lifecycle.LifecycleHelper;

import message.AppMessageManager;

import sdk.SdkInitHelper;

import network.NetworkManager;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.functions.Consumer;

import coding.CodingDataManager;

public class HomeApplication extends Application {

    private CarBridge appHelper;
    /**
     * Static and shared by all code. It is set when an AppCompatActivity resumes and cleared when
     * any activity pauses. So it is null between a pause and the next AppCompat resume, and stays
     * null while a non-AppCompat activity is in front.
     */
    public static AppCompatActivity currentActivity;

    AtomicInteger counter=new AtomicInteger(0);


    /**
     * The flag is cleared before the upload starts, so a stored request is acted on once, even if
     * this launch ends during the upload.
     */
    private void uploadCrashLogIfNeeded() {
        if (SPUtils.getInstance().getBoolean("KEY_UPLOAD_LOG", false)) {
            SPUtils.getInstance().putBoolean("KEY_UPLOAD_LOG", false);
            LogTool.uploadLog();
            Logger2.logEvent("崩溃日志上传成功");
        }
    }

    /**
     * Fills the static AppConfig fields, copying the key and secret from ApiConfig, before calling
     * LogInitializer and SdkInitHelper. netEnvType is passed unchanged to both; onCreate passes 0.
     */
    private void initSdkConfig(Context context, int netEnvType) {
        AppConfig.productName = "oppo";
        AppConfig.versionName = "5.1.5.3";
        AppConfig.debugEnabled = Boolean.FALSE;
        AppConfig.APP_KEY = ApiConfig.appKey;
        AppConfig.APP_SECRET = ApiConfig.signingKey;
        LogInitializer.init(context, netEnvType);
        SdkInitHelper.init(context, netEnvType);
    }

    /**
     * Guards initSdksAfterAgreement. It becomes true after the first call and is never reset, so
     * the setup inside runs at most once per process.
     */
    private static boolean sdkInitialized;


    /**
     * Two independent reflective steps, each in its own try, so a failure in the first still lets
     * the second run; failures are only printed. The first looks up the String constructor of the
     * PackageParser$Package class and makes it accessible without calling it. The second fetches
     * the current ActivityThread and sets its mHiddenApiWarningShown field to true.
     */
    private void hideHiddenApiWarning() {

        try {
            // 通过反射获取Package类
            Class<?> clazz = Class.forName("android.content.pm.PackageParser" + "$" + "Package");
            // 获取Package类里的 参数是String类型的构造函数
            Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
            // 设置该构造函数可以访问
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 通过反射获取ActivityThread类
            Class<?> c = Class.forName("android.app.ActivityThread");
            Method declaredMethod = c.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence the null receiver; the object it returns is
            // the one whose field is set below.
            Object invoke = declaredMethod.invoke(null);
            // 标记隐藏API警告已显示过，不再弹出
            Field field = c.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(invoke, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意协议之后初始化数据上报、崩溃上报等sdk
     */
    public synchronized static void initSdksAfterAgreement() {
        // synchronized together with the static flag makes concurrent or repeated calls harmless:
        // only the first call runs the setup. That setup registers data reporting, push and crash
        // reporting against the application held by ApplicationUtils.
        if (!sdkInitialized) {
            DataReportManager.init(ApplicationUtils.getInstance().getApplication(), new UserInfoProvider() {
                @Override
                public XXPBBase.UserInfo getUserInfo() {
                    // May be null; only whether it is null is logged, never its contents.
                    XXPBBase.UserInfo userInfo = RequestSigner.getUserInfo();
                    Logger2.log(HomeApplication.class.getSimpleName(), "userinfo = " + ((userInfo == null) ? "null" : "  not null "));
                    return userInfo;
                }

                @Override
                public void log(String event, String detail) {
                    Logger2.log(HomeApplication.class.getSimpleName(), "dataReportLog " + event + ":" + detail);
                }
            }, new CommonParamsProvider() {
                // One map is reused across calls: it is cleared and refilled each time, so a
                // caller holding an earlier result sees it change on the next call.
                private final Map<String, String> params = new HashMap<>();

                @Override
                public Map<String, String> getCommonParams() {
                    params.clear();
                    Integer userId = LoginModel.getInstance2().getUserId();

                    // -1 means the model has no user id, so the uid from the stored LoginInfo is
                    // used instead. Example: getUserId() gives -1 and LoginInfo.uid is 42, so
                    // "uid" is "42". With no LoginInfo, the value sent is "-1".
                    if (userId == -1) {
                        LoginInfo info = LoginModel.getInstance2().getLoginInfo();
                        if (info != null) {
                            userId = info.uid;
                        }
                    }
                    params.put("uid", "" + userId);
                    params.put("cid", "" + LoginModel.getInstance2().getCurrentCompanyId());
                    Logger2.log(HomeApplication.class.getSimpleName(),
                            "cid:" + LoginModel.getInstance2().getCurrentCompanyId());
                    return params;
                }
            });

            DataReportManager.getInstance()
                    .setDebugLog(true)
                    .setDebug(false)
                    .setUploadInterval(180)
                    .setUploadUrl(ApiConfig.crashReportUrl)
                    .setEncryptKey("YOUR_DATA_REPORT_KEY")
                    .setRequestConfig(new RequestConfig(1, 1, "datareport"));
            PushManager.init(ApplicationUtils.getInstance().getApplication());
            CrashReport.initCrashReport(ApplicationUtils.getInstance().getApplication(), "YOUR_BUGLY_APP_ID", false);
            Logger2.setLogCallback(new Logger2.LogCallback() {
            });
        }
        sdkInitialized = true;
    }

    /**
     * The text providers resolve R.string.tips and R.string.yes each time getText is called, so
     * the strings follow the current resources. The size is 14 dp converted to pixels for this
     * device.
     */
    private static void initDialogConfig() {
        DialogUtils.getInstance().init(null, new DialogUtils.FirstTextProvider() {
            @Override
            public DialogTextConfig getText() {
                return new DialogTextConfig().setText(ApplicationUtils.getInstance().getApplication().getResources().getString(R.string.tips));
            }
        }, new DialogUtils.SecondTextProvider() {
            @Override
            public DialogTextConfig getText() {
                return new DialogTextConfig().setText(ApplicationUtils.getInstance().getApplication().getResources().getString(R.string.yes));
            }
        }, null, null, ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getApplication(), 14), ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.color_999));
    }

    /**
     * Runs forever on the thread from startMemoryMonitor, so it must never be called on the main
     * thread. Each pass logs device-wide available, total and threshold memory, the low-memory
     * flag and this process's total PSS, then sleeps 30 seconds. An interrupt is printed and the
     * loop continues.
     */
    private void logMemoryUsage() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        while (true) {
            activityManager.getMemoryInfo(mi);
            String availMem = Utility.INSTANCE.calculatorFileSizeString(mi.availMem);
            String totalMem = Utility.INSTANCE.calculatorFileSizeString(mi.totalMem);
            String threshold = Utility.INSTANCE.calculatorFileSizeString(mi.threshold);
            String lowMemory = String.valueOf(mi.lowMemory);
            Debug.MemoryInfo myMemInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(myMemInfo);
            // getTotalPss reports kilobytes, so the value is scaled to bytes before formatting;
            // for example, 51200 KB becomes 52428800 bytes.
            long usedMemory = myMemInfo.getTotalPss() * 1024L;
            String totalPru = Utility.INSTANCE.calculatorFileSizeString(usedMemory);
            Logger2.logDetail(HomeApplication.class.getSimpleName(), "=================================Memory=================\nuseMemory = " + totalPru + ", availMem = " + availMem + ", totalMem = " + totalMem + ", threshold = " + threshold + ", lowMemory = " + lowMemory);
            try {
                Thread.sleep(30 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void startMemoryMonitor() {
        // Starts a new thread on each call; onCreate calls it once, and the thread never ends.
        new Thread(this::logMemoryUsage).start();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate and before every other step.
        hideHiddenApiWarning();
        super.onCreate();
        // Stored first because later steps, such as RequestSigner.init, initDialogConfig and
        // initSdksAfterAgreement, read the application back from ApplicationUtils.
        ApplicationUtils.getInstance().setApplication(this);
        ApplicationUtils.getInstance().setMainClass(MainActivity.class);
        ApplicationUtils.getInstance().setLoginClass(VerifyCodeLoginActivity.class);
        Utils.init(this);
        initSdkConfig(this, 0);
        Logger2.logKeyValue("appVersion", ApplicationUtils.getInstance().getAppVersionName() + "--release--09-19 18:10");
        appHelper = new CarBridge();
        AppMessageManager.init();
        ModulePowerManager.getInstance();
        ToastUtil.init(this);
        PlatformUtils.getInstance().initNetwork(new YSDiagNetworkImp());
        NetworkManager.getInstance().init(getApplicationContext());
        // Process-wide handler that logs errors RxJava cannot deliver to a subscriber.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //如果此处触发，证明Rxjava中存在异常没有进行创建处理
                Logger2.logError("RxJavaPlugins.setErrorHandler", throwable);
            }
        });
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger2.logError("RxJavaPlugins.setErrorHandler", throwable);
            }
        });
        BluetoothService.getInstance().init(this);
        TelviTixManager.getInstance();
        CodingDataManager.init();
        RequestSigner.init(ApplicationUtils.getInstance().getApplication());
        YSSDKAndroidHelper.getInstance();
        cn.selranix.youshengpad2.ui.UIRouter.init(this);
        // Every activity in the process passes through these callbacks. They keep the
        // FragmentActivity list in ApplicationUtils, the live activity count and currentActivity
        // up to date.
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {

                    // 页面数量：第一个页面创建时开始拉取消息，最后一个页面销毁时停止
                    private int activityCount = 0;

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        if (activity instanceof FragmentActivity) {
                            ApplicationUtils.getInstance().addActivity((FragmentActivity) activity);
                        }

                        // Counts every activity, not only FragmentActivity. Example: the first
                        // create moves the count from 0 to 1 and posts START_PULL_MESSAGE, and the
                        // last destroy moves it from 1 to 0 and posts STOP_PULL_MESSAGE. When the
                        // only activity is recreated, the old one is destroyed first, so STOP and
                        // then START are posted.
                        ++activityCount;

                        if (1 == activityCount) {
                            RxBus.get().post("START_PULL_MESSAGE", DefaultHolder.INSTANCE);
                        }
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onCreate ： " + activity.getLocalClassName());
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onStart ： " + activity.getLocalClassName());
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onResume ： " + activity.getLocalClassName());
                        // The OBD select dialog is dismissed whenever any activity
                        // resumes.
                        if (ObdSelectDialog.INSTANCE.isShowing()) {
                            ObdSelectDialog.INSTANCE.dismiss();
                        }
                        // Only an AppCompatActivity is recorded as the current activity; any
                        // other activity leaves it unset.
                        if (activity instanceof AppCompatActivity) {
                            currentActivity = (AppCompatActivity) activity;
                            ApplicationUtils.getInstance().setCurActivity(currentActivity);
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onPause ： " + activity.getLocalClassName());
                        // Cleared for every activity, AppCompat or not; the value kept by
                        // ApplicationUtils.setCurActivity is not cleared here.
                        currentActivity = null;
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onStop ： " + activity.getLocalClassName());
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle SaveInstanceState ： " + activity.getLocalClassName());
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activity instanceof FragmentActivity) {
                            ApplicationUtils.getInstance().removeActivity((FragmentActivity) activity);
                        }
                        --activityCount;

                        if (0 == activityCount) {
                            RxBus.get().post("STOP_PULL_MESSAGE", DefaultHolder.INSTANCE);
                        }
                        Logger2.log(HomeApplication.class.getSimpleName(), "activity lifecycle onDestroyed ： " + activity.getLocalClassName());
                    }
                }
        );
        initDialogConfig();
        LifecycleHelper.init(this);
        Logger2.log(HomeApplication.class.getSimpleName(), "YOUR_BUGLY_APP_ID");
        // Loaded once into a shared static. createFromAsset throws if the asset is missing, which
        // would stop onCreate here.
        CommonUtils.SaasFont = Typeface.createFromAsset(getAssets(),
                "fonts/saas_font.ttf");
        // Data reporting, push and crash reporting start here only if the agreement flag was
        // stored earlier. Otherwise they wait for an explicit call to initSdksAfterAgreement.
        if (SPUtils.getInstance().getBoolean("KEY_AGREEMENT", false)) {
            initSdksAfterAgreement();
        }

        uploadCrashLogIfNeeded();
        startMemoryMonitor();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on a real device
        // this release does not run.
        LifecycleHelper.getInstance().release();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
