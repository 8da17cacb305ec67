/*
 * Shows the signed-in user's profile from LoginModel and lets them change their avatar and
 * nickname, bind or unbind WeChat, reset the password, log out or cancel the account. The avatar
 * flow has several steps. The user picks camera or album, then runtime permission is checked, and
 * a denied check resumes later through onPermissionsGranted. The capture or pick Activity then
 * returns to onActivityResult, the image goes through a square UCrop crop, and on success the
 * cropped file is compressed and uploaded. WeChat binding starts with WeChatShareHelper and
 * completes when onNewIntent receives an authorization code, which is exchanged for an openid and
 * then bound. The fields cameraSavePath, uri, outFile and overlayPopup carry state across these
 * Activity round trips.
 */
package com.car.lanrovia.module.user_center.info;

import app.analytics.DataReportManager;
import app.api.ApiConfig;
import app.log2.LogUtils;
import app.login.model.IntListener;
import app.login.model.LoginModel;
import app.picture.PictureUploader;
import app.popup.OverlayPopup;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.lanrovia.interfaces.data.ModifyInfoData;
import com.lanrovia.interfaces.data.WeChatLoginData;
import com.lanrovia.interfaces.data.WeChatOpenIdData;
import com.yalantis.ucrop.UCrop;
import com.talmedex.base.GlideHelper.ImageLoader;
import com.talmedex.base.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One onClick switch serves every row registered in onCreate; the permission callbacks below are
 * told apart only by request code.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UserInfoActivity";
    /**
     * Records which source was picked in doChangeAvatar.
     */
    private static final int TYPE_OPEN_CAMERA = 0;               //打开相机
    private static final int TYPE_OPEN_PHONE_ALBUM = 1;          //相册选照片
    private static final int RC_CAMERA_AND_LOCATION = 1;
    /**
     * Also used as the camera permission request code; album permission requests use the literal
     * 2, which the permission callbacks compare against.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_CLIP_PHOTO = 2;
    private static final int REQUEST_CODE_PHONE_ALBUM = 3;

    private TitleBar mTitleBar;
    private ImageView mAvatarView;
    /**
     * Full-size camera photo, created in openCamera and deleted in onActivityResult once the
     * cropper returns.
     */
    private File cameraSavePath;
    private TextView mUserNameView;//存放电话号码
    private TextView mNickNameView;
    private TextView mPhoneView;
    private TextView mWechatView;
    private RelativeLayout mResetPasswordLayout;
    private Dialog mDialog;
    private OverlayPopup overlayPopup = null;

    /**
     * Set to TYPE_OPEN_CAMERA or TYPE_OPEN_PHONE_ALBUM after a choice; -1 until then.
     */
    private int openType = -1;
    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Crop output file; clipPhotoFinish replaces it with the compressed file and deletes each
     * after use.
     */
    private File outFile = null;
    /**
     * Camera output Uri: a FileProvider content Uri on Android 7+, a file Uri before; the pre-7
     * branch of onActivityResult reads its path back.
     */
    private Uri uri = null;

    /**
     * 裁剪图片
     */
    private void clipPhoto(Uri data) {
        // Named from the current time in milliseconds at the external storage root, so each crop
        // gets its own file unless two start in the same millisecond.
        outFile = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                + System.currentTimeMillis() + ".jpg");
        Uri dataUri = Uri.fromFile(outFile);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.WHITE);
        options.setMaxScaleMultiplier(5);
        options.setHideBottomControls(true);
        options.setMaxBitmapSize(666);
        // Forces a 1:1 crop capped at 1000x1000; start(this) reports back to onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(data, dataUri).withAspectRatio(1, 1).withMaxResultSize(1000, 1000).withOptions(options).start(this);
    }

    /**
     * 第二步的操作
     */
    private void clipPhotoFinish() {
        // Compression runs on the crop output; in the callback the uncompressed crop is deleted
        // and outFile switches to the compressed path.
        PictureUploader.compressToLimitDefault(outFile, new PictureUploader.OnCompressListener() {
            @Override
            public void onCompressed(String filePath) {
                outFile.delete();
                outFile = new File(filePath);

                // Upload parameters: user id, login token and a fixed product id of 161.
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", LoginModel.getInstance2().getUserId());
                params.put("login_token", LoginModel.getInstance2().getLoginToken());
                params.put("product_id", 161);

                // If the compressed file is missing, nothing is shown or uploaded.
                if (outFile.exists()) {
                    DialogUtils.showTipWithDefaults(getString(R.string.uploading_avatar), getString(R.string.upload_uploading_dlg));
                    LoginModel.getInstance2().uploadAvatar(params, outFile, new IntListener() {
                        @Override
                        public void onValue(int value) {
                            // 0 means success; the reload is posted to the avatar view so it runs
                            // on the UI thread, and the temporary file is deleted on both
                            // branches.
                            if (value == 0) {
                                mAvatarView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageLoader.loadImage(mAvatarView, LoginModel.getInstance2().getAvatar(), R.drawable.user_avatar_default);
                                        outFile.delete();
                                    }
                                });
                            } else {
                                outFile.delete();
                            }
                        }
                    });
                }
            }
        });
    }

    private void doBindWeChat() {
        WeChatShareHelper.loginWeChat(this);
    }

    private void doCancelAccount() {
        ActivityJumper.openCancelAccount();
    }

    private void doChangeAvatar() {
        // The dialog is kept in mDialog so the permission-denied paths can close it; which 0 is
        // camera, 1 is album, and any other choice does nothing.
        mDialog = DialogUtils.showThreeOptionDialog(this, (dialog, which) -> {
            switch (which) {
                case 0:
                    // openCamera may only request permission and return; it is re-run from
                    // onPermissionsGranted once access is given.
                    openCamera();
                    openType = TYPE_OPEN_CAMERA;
                    break;
                case 1:
                    openPhoneAlbum();
                    openType = TYPE_OPEN_PHONE_ALBUM;
                    break;
                default:
                    break;

            }
        });
    }

    private void doChangeNickname() {
        // The editor opens pre-filled with the trimmed current nickname, and the callback receives
        // the edited text.
        DialogUtils.showEditWithValue(mNickNameView.getText().toString().trim(),
                (dialog, nickname) -> {
                    ModifyInfoData data = new ModifyInfoData();
                    data.nickname = nickname;
                    LoginModel.getInstance2().modifyInfo(data, new IntListener() {
                        @Override
                        public void onValue(int value) {
                            // On success the label is re-read from LoginModel's display name
                            // rather than from the typed text; on failure the dialog just closes.
                            if (value == 0) {
                                dialog.dismiss();
                                mNickNameView.setText(LoginModel.getInstance2().getDisplayName());
                                ToastUtil.toastText(R.string.submit_success);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                });
    }

    private void doLogout() {
        // isCancel false means the user confirmed; the dialog is dismissed either way.
        DialogUtils.showTipDialog((dialog, isCancel) -> {
            if (!isCancel) {
                LoginModel.getInstance2().logout();
            }

            dialog.dismiss();
        });
    }

    private void doUnBindWeChat() {
        DialogUtils.showMessageDialog(this, getString(R.string.unbind_wechat),
                "", "确定要解绑微信吗？", getString(R.string.cancel),
                getString(R.string.confirm), (dialog, isCancel) -> {
                    if (!isCancel) {
                        // The callback reports success as a boolean; the label is re-read from
                        // isWechatBound, and a failure shows nothing.
                        LoginModel.getInstance2().unbindWechat(value -> {
                            if (value) {
                                ToastUtil.toastText(getString(R.string.wechat_unbind_success));
                                mWechatView.setText(getString(LoginModel.getInstance2().isWechatBound() ? R.string.bound : R.string.wechat_not_bound));
                            }
                        });
                    }
                });
    }

    /**
     * 相册权限的方法
     * 如果拥有这个权限就返回true，如果没有就请求这个权限
     */
    private boolean getAlbumPermission() {

        // Returns true at once if storage access is held. Otherwise it shows an explanation
        // overlay after 500 ms, requests with code 2 and returns false, so openPhoneAlbum stops
        // until onPermissionsGranted calls it again.
        if (EasyPermissions.hasPermissions(this, ApiConfig.storagePermissions)) {
            return true;
        }

        // One overlay is shared by the camera and album requests, so no second one is created
        // while it is set; the permission callbacks null it.
        if (overlayPopup == null) {
            overlayPopup = OverlayPopup.Companion.create(this);
            overlayPopup.setTitleAndContent("访问相册使用说明", "为了能上传头像照片需要使用存储权限");
            overlayPopup.showDelayed(500);
        }

        // Do not have permissions, request them now
        EasyPermissions.requestPermissions(this,
                getString(R.string.storage_rationale),
                2, ApiConfig.storagePermissions);
        return false;
    }

    /**
     * 相机权限的方法
     * 如果拥有这个权限就返回true，如果没有就请求这个权限
     */
    private boolean getCameraPermission() {

        // Same pattern as getAlbumPermission, but the request code is REQUEST_CODE_TAKE_PHOTO, so
        // a grant re-runs openCamera.
        if (EasyPermissions.hasPermissions(this, ApiConfig.cameraPermissions)) {
            return true;
        }

        if (overlayPopup == null) {
            overlayPopup = OverlayPopup.Companion.create(this);
            overlayPopup.setTitleAndContent("访问相机使用说明", "为了拍摄头像照片需要使用相机和存储权限");
            overlayPopup.showDelayed(500);
        }

        // Do not have permissions, request them now
        EasyPermissions.requestPermissions(this,
                getString(R.string.camera_rationale),
                REQUEST_CODE_TAKE_PHOTO, ApiConfig.cameraPermissions);
        return false;
    }

    private Uri getImageUri(File file) {
        Log.d(TAG, getPackageName());
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for this app, otherwise getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    private void openCamera() {
        if (getCameraPermission()) {
            //创建File对象，用于储存照片
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".jpg");
            //将File对象转换为Uri并启动照相程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraSavePath);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(cameraSavePath);
            }
            // The camera writes the full image to this Uri; the returned Intent's data is not read
            // for camera results.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); //将拍取的照片保存到指定uri
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        }
    }

    private void openPhoneAlbum() {
        if (getAlbumPermission()) {
            //动作
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            //设置类型
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PHONE_ALBUM);
        }
    }

    /**
     * @param requestCode 请求码，拍照或者相册选照片时做判断
     * @param resultCode  结果码，是否拍摄或者选中照片时做判断
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the cropper returns, the full-size camera photo is no longer needed.
        if (requestCode == UCrop.REQUEST_CROP && cameraSavePath != null) {
            cameraSavePath.delete();
            cameraSavePath = null;
        }
        // A cancelled crop ends the flow here without uploading.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            clipPhotoFinish();
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {  //相机
            // Rebuilds a content Uri from cameraSavePath; String.valueOf yields the file's path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //版本号大于等于7.0，采用fileProvider方式
                String realPathFromUri = String.valueOf(cameraSavePath);
                Uri contentUri = getImageUri(new File(realPathFromUri));
                clipPhoto(contentUri);
            } else {
                // Before Android 7, uri is a file Uri, so its encoded path names the saved photo.
                String path = uri.getEncodedPath();  //版本号小于7.0，直接拿FileUri
                Uri uri1 = Uri.fromFile(new File(path));
                clipPhoto(uri1);
            }
        } else if (requestCode == REQUEST_CODE_PHONE_ALBUM && resultCode == RESULT_OK) {  //相册
            // The picked image's Uri goes straight to the cropper; no local copy is made.
            clipPhoto(data.getData());
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in onCreate.
        switch (v.getId()) {
            case R.id.bind_wechat:
                if (LoginModel.getInstance2().isWechatBound()) {
                    doUnBindWeChat();
                } else {
                    doBindWeChat();
                }
                break;
            case R.id.user_avatar_layout:
                doChangeAvatar();
                break;
            case R.id.user_nickname_layout:
                // Reports analytics event 1703 before opening the nickname editor.
                DataReportManager.getInstance().newEvent().report(1703);
                doChangeNickname();
                break;
            case R.id.btn_logout:
                doLogout();
                break;
            case R.id.btn_cancel_account:
                doCancelAccount();
                break;
            case R.id.reset_password_layout:
                // The reset screen receives the account's mobile number under the "PHONE_NUM"
                // extra.
                Intent intent = new Intent(UserInfoActivity.this, ResetPasswordActivity.class);
                intent.putExtra("PHONE_NUM", LoginModel.getInstance2().getMobile());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        mAvatarView = findViewById(R.id.user_avatar);
        mUserNameView = findViewById(R.id.user_name);
        mNickNameView = findViewById(R.id.nick_name);
        mPhoneView = (TextView) findViewById(R.id.phone);
        mWechatView = findViewById(R.id.wechat_status);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mResetPasswordLayout = findViewById(R.id.reset_password_layout);

        mTitleBar.setTitle(R.string.user_info);
        mTitleBar.setLeftImageListener(v -> onBackPressed());

        // Both the user-name and phone rows show the mobile number.
        mUserNameView.setText(LoginModel.getInstance2().getMobile());
        mNickNameView.setText(LoginModel.getInstance2().getDisplayName());
        mPhoneView.setText(LoginModel.getInstance2().getMobile());
        mWechatView.setText(getString(LoginModel.getInstance2().isWechatBound() ? R.string.bound : R.string.wechat_not_bound));
        mResetPasswordLayout.setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.user_avatar_layout).setOnClickListener(this);
        findViewById(R.id.user_nickname_layout).setOnClickListener(this);
        findViewById(R.id.bind_wechat).setOnClickListener(this);
        findViewById(R.id.btn_cancel_account).setOnClickListener(this);

        // The default drawable is passed for use when the avatar cannot be shown.
        ImageLoader.loadImage(mAvatarView, LoginModel.getInstance2().getAvatar(), R.drawable.user_avatar_default);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The WeChat authorization code arrives on a new Intent under "WECHAT_CODE"; an empty or
        // missing value means the Intent is ignored.
        String code = intent.getStringExtra("WECHAT_CODE");

        if (!TextUtils.isEmpty(code)) {
            WeChatOpenIdData fetchOpenIdData = new WeChatOpenIdData();
            fetchOpenIdData.code = code;

            // Two chained calls: code to openid, then openid to binding. Only a failed openid
            // lookup shows a failure toast; a failed bind is silent.
            LoginModel.getInstance2().fetchWechatOpenId(fetchOpenIdData, new LoginModel.LoginResultCallback() {
                @Override
                public void onResult(boolean res, String openid) {
                    if (res && !TextUtils.isEmpty(openid)) {
                        WeChatLoginData data = new WeChatLoginData();
                        data.openid = openid;

                        LoginModel.getInstance2().bindWechat(data, new LoginModel.UserInfoRefreshListener() {
                            @Override
                            public void onRefreshUserInfo(boolean res) {
                                if (res) {
                                    ToastUtil.toastText(R.string.bound_success);
                                    mWechatView.setText(getString(LoginModel.getInstance2().isWechatBound() ? R.string.bound : R.string.wechat_not_bound));
                                }
                            }
                        });
                    } else {
                        ToastUtil.toastText("绑定失败");
                    }
                }
            });


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Defaults to the storage message; request code 1 (camera) and 2 (album) override it and
        // also close the overlay so a later request can show it again.
        String msg = StringUtils.getString(R.string.storage_permission_denied);

        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            msg = StringUtils.getString(R.string.camera_permission_denied);
        } else if (requestCode == 2) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            msg = StringUtils.getString(R.string.album_permission_denied);
        }

        // After the denial dialog is dismissed, a toast says the feature is unavailable and the
        // avatar chooser closes.
        PermissionUtils.showPermissionDeniedDialog(this, msg, new PermissionUtils.DismissCallback() {
            @Override
            public void onDismiss() {
                ToastUtil.toastText(getString(R.string.function_not_available));

                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.info(TAG, "onPermissionsGranted");

        // With access now held, re-calling openCamera or openPhoneAlbum proceeds past its
        // permission check.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            openCamera();
        } else if (requestCode == 2) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            openPhoneAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If any permission was refused, the denial is handled here and the result is not
        // forwarded to EasyPermissions, so its callbacks do not run on this branch.
        if (PermissionUtils.hasDeniedPermission(permissions, grantResults)) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            String msg = StringUtils.getString(R.string.storage_permission_denied);

            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                msg = StringUtils.getString(R.string.camera_permission_denied);
            } else if (requestCode == 2) {
                msg = StringUtils.getString(R.string.album_permission_denied);
            }

            PermissionUtils.showPermissionDeniedDialog(this, msg, new PermissionUtils.DismissCallback() {
                @Override
                public void onDismiss() {
                    ToastUtil.toastText(getString(R.string.function_not_available));

                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            });
        } else {
            // Everything granted: forwarding lets EasyPermissions call onPermissionsGranted, which
            // resumes the camera or album step.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }
}
