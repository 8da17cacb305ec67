/*
 * Base activity for the fragmentation library's SupportActivity that fixes the startup order for
 * every screen built on it. onCreate asks for camera, storage and coarse-location permissions and
 * keeps the screen on. It then installs the WebView provider through reflection, makes the status
 * and navigation bars transparent and immersive, and inflates the subclass layout. Last it calls
 * the subclass hooks, initView and then initData. Subclasses supply getLayoutId, initView and
 * initData, and the immersive flags are applied again each time the window regains focus.
 */
package com.talmedex.base.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import logger.Logger2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.yokeyword.fragmentation.SupportActivity;

@Deprecated
public abstract class BaseActivity extends SupportActivity { //me.yokeyword.fragmentation.SupportActivity
    /**
     * Tag shared by every log call in this class, including the permission error in onCreate, not
     * only the WebView hook.
     */
    private static String TAG = "hookWebView";

    /**
     * 通过反射在 WebViewFactory 尚未创建 sProviderInstance 时手动创建并设置 WebView 内核
     */
    public static void hookWebView() {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
            Field field = factoryClass.getDeclaredField("sProviderInstance");
            field.setAccessible(true);
            // The field is static, so get takes null; a non-null value means WebView is already
            // initialized, and the method leaves it as it is.
            Object sProviderInstance = field.get(null);
            if (sProviderInstance != null) {
                Logger2.debug(TAG, "sProviderInstance isn't null");
                return;
            }

            Method getProviderClassMethod;
            // API levels above 22 look up getProviderClass, level 22 looks up getFactoryClass, and
            // level 21 or below returns without changing anything.
            if (sdkInt > 22) {
                getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
            } else if (sdkInt == 22) {
                getProviderClassMethod = factoryClass.getDeclaredMethod("getFactoryClass");
            } else {
                Logger2.info(TAG, "Don't need to Hook WebView");
                return;
            }
            getProviderClassMethod.setAccessible(true);
            Class<?> factoryProviderClass = (Class<?>) getProviderClassMethod.invoke(factoryClass);
            Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
            // WebViewDelegate's no-argument constructor is not public, hence setAccessible; a new
            // delegate is passed to whichever creation path runs below.
            Constructor<?> delegateConstructor = delegateClass.getDeclaredConstructor();
            delegateConstructor.setAccessible(true);
            // Below API 26 the provider is built through its constructor that takes a delegate;
            // from API 26 on it comes from a static factory method whose name is read from the
            // factory's CHROMIUM_WEBVIEW_FACTORY_METHOD constant.
            if (sdkInt < 26) {//低于Android O版本
                Constructor<?> providerConstructor = factoryProviderClass.getConstructor(delegateClass);
                if (providerConstructor != null) {
                    providerConstructor.setAccessible(true);
                    sProviderInstance = providerConstructor.newInstance(delegateConstructor.newInstance());
                }
            } else {
                Field chromiumMethodName = factoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD");
                chromiumMethodName.setAccessible(true);
                String chromiumMethodNameStr = (String) chromiumMethodName.get(null);
                if (chromiumMethodNameStr == null) {
                    chromiumMethodNameStr = "create";//默认的是create
                }
                Method staticFactory = factoryProviderClass.getMethod(chromiumMethodNameStr, delegateClass);
                if (staticFactory != null) {
                    sProviderInstance = staticFactory.invoke(null, delegateConstructor.newInstance());
                }
            }
            if (sProviderInstance != null) {
                // For a static field Field.set ignores its first argument; the provider lands in
                // the static sProviderInstance, so later WebView creation reuses it.
                field.set("sProviderInstance", sProviderInstance);
                Logger2.info(TAG, "Hook success!");
            } else {
                Logger2.info(TAG, "Hook failed!");
            }
        } catch (Throwable e) {
            // Any reflection failure, such as a missing hidden member or denied access, is only
            // logged, and onCreate carries on.
            Logger2.error(TAG, "hookWebView: " + e);
        }
    }

    /**
     * 初始化布局和点击事件
     */
    protected void initLayout() {
        // A tap on the content frame that no child consumes hides the soft keyboard of whichever
        // view has focus; the listener sits on the window's content container, which exists before
        // setContentView.
        findViewById(android.R.id.content).setOnClickListener((v) -> {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.getWindowToken(), 0);
                }
            }
        });

        // A layout ID of zero or less skips setContentView and leaves the content to the subclass;
        // getLayoutId is called twice, so it must return the same value both times.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    /**
     * 处理状态栏、导航栏的全屏显示（Android 4.4 及以上）
     *
     * @param activity 页面
     * @param full     是否全屏显示
     */
    public void navigationBarStatusBar(Activity activity, boolean full) {
        // With full false nothing is cleared, so flags set earlier stay in place; the flags lay
        // content out behind hidden status and navigation bars, and IMMERSIVE_STICKY only shows
        // the bars for a moment after a swipe.
        if (full && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE            //19
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  //19
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN       //19
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION        //19
                            | View.SYSTEM_UI_FLAG_FULLSCREEN             //19
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY       //19
            );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Request code 1 tags the permission result; any exception from the request is logged
            // and startup continues.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } catch (Exception e) {
            Logger2.error(TAG, "onCreate: " + e);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止熄屏

        // Runs before the subclass layout is inflated, so a WebView declared in that layout finds
        // the provider already in place.
        hookWebView();

        // setSystemUiVisibility replaces the whole flag set, so on KitKat and later the
        // navigationBarStatusBar call below overrides the LAYOUT_FULLSCREEN flag set here.
        setStatusBarTranslucent(this);
        initLayout();
        navigationBarStatusBar(this, true);
        this.getWindow().setNavigationBarColor(Color.TRANSPARENT);//透明导航栏

        // Views exist only after initLayout has set the content, so initView can find them and
        // initData can then fill them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores immersive mode when focus returns, for example after a dialog closes; on focus
        // loss the call changes nothing.
        navigationBarStatusBar(this, hasFocus);
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarTranslucent(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 21 the status bar is painted transparent and the layout extends under it; API
        // 19 and 20 use the translucent-status flag instead; below 19 nothing changes.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {//设置透明状态栏颜色
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {//设置透明状态栏标志
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 布局文件ID
     */
    protected abstract int getLayoutId();

}
