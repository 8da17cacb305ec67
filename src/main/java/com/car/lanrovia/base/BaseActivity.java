/*
 * Sets up shared window, permission and notification behaviour for activities built on
 * AppCompatActivity. onCreate sends a system-recreated instance (except MainActivity) back to
 * SplashActivity, then makes the status bar transparent with light-mode icons before recoloring it
 * for night mode. Permission results go through EasyPermissions into the denied and granted
 * callbacks here. Two per-activity booleans are pushed into static YSNotificationAPI flags on
 * every resume, so the foreground activity's settings win.
 */
package com.car.lanrovia.base;

import app.analytics.DataReportManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogCallback;
import app.dialog2.DialogHelper;
import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.splash.SplashActivity;
import com.car.lanrovia.utils.PermissionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.talmedex.base.utils.StatuBarUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;

import logger.Logger2;

import java.util.LinkedList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "BaseActivity";

    /**
     * Depth-first walk with an explicit stack, calling applyDarkColor with the global night-mode
     * flag on every NightModeAware view. Children are pushed in index order, so for children 0, 1,
     * 2 the walk visits 2 and its whole subtree, then 1, then 0.
     */
    public static void traverseView(View view) {
        LinkedList<View> stack = new LinkedList<View>();
        stack.push(view);
        while (!stack.isEmpty()) {
            View popView = stack.pop();
            if (popView instanceof NightModeAware) {
                ((NightModeAware) popView).applyDarkColor(NightModeConfig.isNightMode);
            }
            if (popView instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) popView).getChildCount(); i++) {
                    stack.push(((ViewGroup) popView).getChildAt(i));
                }
            }
        }
    }

    /**
     * Called last in onCreate, so it overrides the transparent color set there; night mode passes
     * a numeric id, day mode passes primary_blue.
     */
    protected void changeStatusBarColor() {
        if (NightModeConfig.isNightMode) {
            StatuBarUtil.drawableStatusBar(this, 2131099885);
        } else {
            StatuBarUtil.drawableStatusBar(this, R.color.primary_blue);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // 设置 android:fitsSystemWindows="true"
        ViewGroup contentFrameLayout = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
        // The content frame's first child is the inflated layout root; letting it fit system
        // windows pads it for the system bars, which matters once the status bar is transparent.
        // An empty frame is skipped.
        if (contentFrameLayout.getChildCount() > 0) {
            View parentView = contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                parentView.setFitsSystemWindows(true);
            }
        }
    }


    public void showErrorTip() {
        ToastUtil.toastText(R.string.ys_comm_error_tip2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the system is recreating this activity after reclaiming it; any
        // activity but MainActivity restarts at SplashActivity in a cleared task. The rest of
        // onCreate still runs.
        if(savedInstanceState != null && !(this instanceof MainActivity)) {
            Logger2.logMessage("savedInstanceState不为空，该次创建是被系统回收后的重新创建，需要重新回到欢迎页");
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        changeStatusBarColor();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, yet the event still reaches super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger2.logWithTag(TAG, "权限被拒绝 requestCode:" + requestCode + " perms:" + perms);
        // Only location or Bluetooth denials raise the dialog. The static
        // DialogHelper.permissionShown flag suppresses a second dialog while one is showing; the
        // callback clears it and opens system settings whatever success is.
        if (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || perms.contains(Manifest.permission.BLUETOOTH_ADMIN) || perms.contains(Manifest.permission.BLUETOOTH)) {
            if(!DialogHelper.permissionShown) {
                // The current grant state, not perms, tells the dialog what is missing; Bluetooth
                // counts only if both Bluetooth permissions are held.
                final boolean bluetoothCheck = EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH);
                final boolean locationCheck = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                DialogHelper.showPermissionDialog(bluetoothCheck, locationCheck, new DialogCallback() {
                    @Override
                    public void onResult(AlertDialog alertDialog, boolean success) {
                        DialogHelper.permissionShown = false;
                        toSetSystemPermission();
                    }
                });
            }
        }
    }

    public void toSetSystemPermission() {
        PermissionUtils.openPermissionSettings(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger2.logWithTag(TAG, "权限被授予 ：" + perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean mEnableEndNotifyAPI = false;
    private boolean mEnableNotifyAPI = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The YSNotificationAPI flags are static, so each resume reapplies this activity's values:
        // if A disables notify and opens B, B resets CAN_NOTIFY to true, and returning to A sets
        // it false again.
        setAPIEndNotifyEnable(mEnableEndNotifyAPI);
        setAPINotifyEnable(mEnableNotifyAPI);
    }

    public void setAPIEndNotifyEnable(boolean enable) {
        mEnableEndNotifyAPI = enable;
        YSNotificationAPI.CAN_END_NOTIFY = enable;
    }

    public void setAPINotifyEnable(boolean enable) {
        mEnableNotifyAPI = enable;
        YSNotificationAPI.CAN_NOTIFY = enable;
    }

    /**
     * These are Context overloads, not lifecycle overrides, so they run only when called
     * explicitly; SplashActivity never uploads analytics here.
     */
    public void onResume(Context context) {
        if (!(this instanceof SplashActivity)) {
            DataReportManager.getInstance().upload();
        }
    }

    public void onPause(Context context) {
        if (!(this instanceof SplashActivity)) {
            DataReportManager.getInstance().upload();
        }
    }

}
