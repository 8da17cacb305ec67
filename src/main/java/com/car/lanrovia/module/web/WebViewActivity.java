/*
 * Hosts a web page in a CommonWebView under a TitleBar and serves that page's native requests as
 * its WebEventListener: setting the title and right button, hiding the bar, rotating, closing,
 * scanning, and saving or sharing images. onCreate finds the views, reads the launch Intent in
 * initData, wires the back and long-press handlers in initWidget, then registers on RxBus so
 * tagged events reach the @Subscribe methods until onDestroy unregisters. File-chooser and camera
 * results return through onActivityResult. Pictures over 1 MiB are scaled and recompressed with
 * getCompressBitmap and saveBitmapToFile before their path goes to the web view. mScanCallback and
 * isLogining hold values set by page calls and read later by RxBus events.
 */
package com.car.lanrovia.module.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.analytics.DataReportManager;
import app.api.RequestSigner;
import app.data.DefaultHolder;
import app.data.NameHolder;
import app.log2.LogUtils;
import app.login.model.LoginModel;
import app.picture.PictureSaver;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.web.view.CommonWebView;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.GlideHelper.BitmapLoadCallback;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.FileUtils;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The web view calls back into the listener methods below once onCreate passes this activity to
 * setWebEventListener.
 */
public class WebViewActivity extends BaseActivity implements CommonWebView.WebEventListener {
    protected static final String TAG = "WebViewActivity";
    /**
     * Intent extra keys. KEY_URL is required: initData finishes the activity when it is absent or
     * its value is empty.
     */
    public final static String KEY_URL = "KEY_URL";
    public final static String KEY_TITLE = "KEY_TITLE";
    public final static String KEY_RIGHT_TITLE = "KEY_RIGHT_TITLE";
    public final static String KEY_RIGHT_URL = "KEY_RIGHT_URL";
    public final static String KEY_FULLSCREEN = "KEY_FULLSCREEN";

    public final static String KEY_HIDE_NAVIGATION = "KEY_HIDE_NAVIGATION";//隐藏导航栏
    public final static String KEY_IS_AGREEMENT = "KEY_IS_AGREEMENT";

    /**
     * Read once in onCreate. When true, onDestroy skips refreshing the user info.
     */
    private boolean is_agreement = false;
    /**
     * Read once in onCreate and applied through showNavigationBar.
     */
    private boolean hide_navigation = false;//隐藏导航栏

    protected TitleBar mActionBar;
    protected CommonWebView mCommonWebView;
    private ImageView mMask;
    protected String mTitle;
    private String mUrl;
    /**
     * Created in onCreate after initWidget. The long-press listener only uses it later, from a
     * posted Runnable.
     */
    private PictureSaver mSavePictureManager;
    /**
     * Set by scanQrCode and read when a SCAN_BAR_CODE_RESULT event arrives. It is not cleared
     * after use, so later scan results go to the same callback.
     */
    private String mScanCallback;//扫描回调

    /**
     * Fixed once when the class loads: the external storage root plus a name from the current
     * thread's CPU time in milliseconds. Request code 3 in onActivityResult reads the captured
     * photo from this path.
     */
    public static String IMG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SystemClock.currentThreadTimeMillis() + ".jpg";

    /**
     * Re-encodes the bitmap as JPEG at quality 100, 90, 80 and so on until the encoded size fits
     * maxSize KiB, then decodes the last bytes into a new Bitmap. Example: with maxSize 1024, a
     * 2500 KiB encode at 100 is retried at 90, then 80, stopping at the first quality whose output
     * is 1024 KiB or less.
     */
    public static Bitmap compressImage(Bitmap image, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);        //这里压缩options%，把压缩后的数据存放到baos中
        while (true) {
            // Integer division truncates, so 1,049,599 bytes counts as 1024 KiB and passes a limit
            // of 1024.
            int fs = baos.toByteArray().length / 1024;
            if (fs <= maxSize) {
                break;
            }
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Decodes the image at a reduced sample size so that neither side greatly exceeds w by h, then
     * hands the result to compressImage for the size limit. Example: 4000x3000 with w = h = 1000
     * gives be = 4 and be2 = 3, so inSampleSize is 4 and the decoder returns about 1000x750.
     */
    public static Bitmap getCompressBitmap(String path, float w, float h, int maxSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels.
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;

        int be = (int) (width / w);
        int be2 = (int) (height / h);
        // The larger ratio wins, so the longer side relative to its bound decides the sampling.
        if (be < be2) {
            be = be2;
        }

        // An image smaller than the bounds gives a ratio of 0, for example 800 / 1000. It is
        // raised to 1 so the picture is decoded at full size.
        if (be <= 0) {
            be = 1;
        }

        newOpts.inSampleSize = be;//设置采样率

        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
        // 压缩好比例大小后再进行质量压缩
        Bitmap bitmap2 = compressImage(bitmap, maxSize);
        return bitmap2;
    }

    /**
     * Suffix check is case-sensitive: "photo.jpg" passes, "photo.JPG" does not.
     */
    private boolean isPictureFile(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".bmp")
                || s.endsWith(".png") || s.endsWith(".gif");
    }

    /**
     * Writes PNG when the lower-cased name ends in ".png" and JPEG at quality 100 otherwise.
     * Returns the compress result, or false on IOException.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String _file) {
        BufferedOutputStream os = null;
        try {
            File file = new File(_file);
            file.deleteOnExit();
            File file1 = file.getParentFile();
            // Creates missing parent directories so FileOutputStream can open the path.
            if (!file1.exists()) {
                file1.mkdirs();
            }
            os = new BufferedOutputStream(new FileOutputStream(file));
            String _fileName = _file.toLowerCase();
            boolean isPng = _fileName.endsWith(".png");
            boolean ret;
            try {
                ret = isPng ? bitmap
                        .compress(Bitmap.CompressFormat.PNG, 100, os) : bitmap
                        .compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                os.close();
            }
            return ret;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs on the main thread when the CAMERA permission event is posted. It requests camera and
     * storage together under request code 1. The user's answer returns through
     * onRequestPermissionsResult.
     */
    @Subscribe(tags = {@Tag("SHOW_APPLY_FOR_CAMERA_PERMISSIONSE")}, thread = EventThread.MAIN_THREAD)
    public boolean getPermissionCamera(DefaultHolder defaultHolder) {
        LogUtils.info(TAG, "申请照相机权限");
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(WebViewActivity.this, getString(2131755600), 1, permissions);
            return false;
        }
    }

    /**
     * Called from onCreate after the views are found, so mActionBar is usable here. Calling finish
     * does not stop onCreate, which goes on to initWidget.
     */
    protected void initData() {
        Intent intent = getIntent();
        if (!intent.hasExtra(KEY_URL)) {
            finish();
        } else {
            mUrl = intent.getStringExtra(KEY_URL);
            LogUtils.info(TAG, "mUrl = " + mUrl);
            // Adds the product number once, choosing the separator from the URL. Example:
            // "page.html" becomes "page.html?app_product_id=N", while "page.html?a=1" becomes
            // "page.html?a=1&app_product_id=N".
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("app_product_id")) {
                if(mUrl.contains("?")){
                    mUrl = mUrl + "&app_product_id=" + RequestSigner.productInfo.getNumber(); // 标记App Product id
                }else {
                    mUrl = mUrl + "?app_product_id=" + RequestSigner.productInfo.getNumber(); // 标记App Product id
                }
            }
            mTitle = intent.getStringExtra(KEY_TITLE);
            final String rightTitle = intent.getStringExtra(KEY_RIGHT_TITLE);
            final String rightUrl = intent.getStringExtra(KEY_RIGHT_URL);
            if (!TextUtils.isEmpty(rightTitle)) {
                mActionBar.setRightText(rightTitle);
            }
            // rightUrl only decides whether a listener is installed; its value is not used. On
            // tap, mTitle chooses which guide name is fetched, and any other title does nothing.
            if (!TextUtils.isEmpty(rightUrl)) {
                mActionBar.setRightTextListener(view -> {
                    if(mTitle.equals("公众号配置")) {
                        LoginModel.getInstance2().fetchGuideInfo("公众号配置");
                    }else if(mTitle.equals("门店首页")){
                        LoginModel.getInstance2().fetchGuideInfo("门店商城");
                    }
                });
            }
            // The suffix is only added to non-empty URLs, so an empty extra still ends the
            // activity here.
            if (TextUtils.isEmpty(mUrl)) {
                finish();
            } else {
                mCommonWebView.setUrl(mUrl);
            }
        }
    }

    protected void initWidget() {
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        // Back arrow steps back through the web history first and closes the activity only when
        // there is none.
        mActionBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonWebView.tryGoBack()) {
                    // ignore
                } else {
                    finish();
                }
            }
        });
        // Returns true at once and defers the save through post, so it runs later on the web
        // view's UI queue.
        mCommonWebView.setLongPressSaveImageListener(new CommonWebView.LongPressSaveImageListener() {
            @Override
            public boolean onLongPressSaveImage(final Bitmap bitmap) {
                mCommonWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSavePictureManager.save(bitmap);
                    }
                });
                return true;
            }
        });
    }

    /**
     * Each branch ends by giving the web view's pending file chooser an answer. Request code 1
     * takes a single picked Uri, 2 takes chooser results with checks and compression, 3 takes a
     * camera capture, and anything else reports failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.info(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
        // A cancelled request 1 skips the next two checks and reaches the final else, which
        // reports failure.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri selectedImage = intent.getData();
            mCommonWebView.onResultForOpenFileChooser(true, FileUtils.getRealPathFromUri(this, selectedImage));
        } else if (requestCode == 2) {
            // Only the first returned Uri is used, even when several are selected.
            Uri[] count = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            LogUtils.info("dev_user", "count = " + count);
            if (count != null && count.length > 0) {
                LogUtils.info("dev_user", "count = " + count.length);
                String fileStr = FileUtils.getPath(this, count[0]);
                File temp = new File(fileStr);
                LogUtils.info("dev_user", "file path = " + fileStr + " length = " + temp.length());
                // Rejects a path that is missing, is not a regular file, or lacks an image suffix.
                if (!temp.exists() || !temp.isFile() || !isPictureFile(fileStr)) {
                    ToastUtil.toastText("图片格式错误");
                    mCommonWebView.onResultForOpenFileChooser(false, null);
                    return;
                }
                // 1048576 bytes is 1 MiB. GIFs pass through unchanged, because re-encoding would
                // turn them into a still JPEG. Example: a 3 MiB 4000x3000 JPEG is sampled to about
                // 1000x750, squeezed to 1024 KiB or less, and saved under "photos" with a
                // millisecond timestamp name.
                if(temp.length() > 1048576 && !fileStr.endsWith(".gif")) {
                    Bitmap bitmap= getCompressBitmap(fileStr, 1000, 1000, 1024);
                    fileStr = Environment.getExternalStorageDirectory().getAbsolutePath() +
                            File.separator + "photos" + File.separator + System.currentTimeMillis() + ".jpg";
                    if (saveBitmapToFile(bitmap, fileStr)) {
                        mCommonWebView.onResultForOpenFileChooser(true, fileStr);
                    } else {
                        // If writing the compressed copy fails, the original picture's path is
                        // sent instead.
                        mCommonWebView.onResultForOpenFileChooser(true, FileUtils.getRealPathFromUri(this, count[0]));
                    }
                }else {
                    mCommonWebView.onResultForOpenFileChooser(true, fileStr);
                }
            } else {
                mCommonWebView.onResultForOpenFileChooser(false, null);
            }
        } else if (requestCode == 3) {
            // With no Uri in the result, the camera is taken to have written to IMG_PATH. A
            // missing file also has length 0, so it takes the failure branch.
            if (intent == null || intent.getData() == null) {
                File file = new File(IMG_PATH);
                if (file.length() != 0) {
                    mCommonWebView.onResultForOpenFileChooser(true, IMG_PATH);
                } else {
                    LogUtils.info(TAG, "文件不存在");
                    mCommonWebView.onResultForOpenFileChooser(false, null);
                    file.delete();
                }

            } else {
                Uri selectedImage = intent.getData();
                mCommonWebView.onResultForOpenFileChooser(true, FileUtils.getRealPathFromUri(this, selectedImage));
                return;
            }
        } else {
            mCommonWebView.onResultForOpenFileChooser(false, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same web-history-first rule as the title bar arrow. The soft
        // keyboard is closed before leaving.
        if (mCommonWebView.tryGoBack()) {
            // ignore
        } else {
            InputMethodUtil.closeInputMethod(this);
            super.onBackPressed();
        }
    }

    /**
     * A non-empty url only triggers the refresh event; its value is not otherwise used.
     */
    @Override
    public void onClose(String url) {
        finish();
        if (!TextUtils.isEmpty(url)) {
            RxBus.get().post("REFRESH_MERCHANT_SERVICE", DefaultHolder.instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and initData and initWidget rely on
        // mActionBar and mCommonWebView being found here.
        setContentView(2131492998);
        mActionBar = (TitleBar) findViewById(R.id.actionbar);
        mCommonWebView = (CommonWebView) findViewById(R.id.web_view);
        mMask = (ImageView) findViewById(R.id.iv_mask);
        initData();
        initWidget();
        // The listener is attached before refreshPage so the first page load can already call back
        // into this activity.
        mCommonWebView.setWebEventListener(this);
        mCommonWebView.refreshPage();
        // The mask overlay is shown only in night mode.
        mMask.setVisibility(NightModeConfig.isNightMode ? View.VISIBLE : View.GONE);
        mSavePictureManager = new PictureSaver(this);
        try {
            if (getIntent().hasExtra(KEY_IS_AGREEMENT)) {
                is_agreement = getIntent().getBooleanExtra(KEY_IS_AGREEMENT, false);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
        try {
            if (getIntent().hasExtra(KEY_HIDE_NAVIGATION)) {
                hide_navigation = getIntent().getBooleanExtra(KEY_HIDE_NAVIGATION, false);
            }
            if (!hide_navigation) {
                showNavigationBar(true);
            } else {
                showNavigationBar(false);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
        // Registered last, so RxBus events are only delivered once the views and PictureSaver
        // exist.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        // Every exit except an agreement page refreshes the user info.
        if(!is_agreement){
            LoginModel.getInstance2().refreshUserInfo(null);
        }
        try {
            // Web view teardown is wrapped so that an exception still lets RxBus unregister and
            // super.onDestroy run.
            mCommonWebView.onDestroy();
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCommonWebView.onPause();
    }

    /**
     * Called by EasyPermissions for a plain denial. The settings dialog's action finishes the
     * activity.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.showPermissionSettingsDialog(this, 2131756039, () -> finish());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Forwards grants to PictureSaver with the original request code and permission list.
        LogUtils.info(TAG, "acb");
        mSavePictureManager.onPermissionsGranted(requestCode, perms);
    }

    @Subscribe(tags = {@Tag("SCAN_BAR_CODE_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void onProblemIssueSuccessEvent(NameHolder event) {
        if (mScanCallback != null && !mScanCallback.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("obd_uuid", event.getName());
                jsonObject.put("text", event.getName());
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
            LogUtils.info(TAG, "query params " + jsonObject.toString());
            mCommonWebView.callJSCallback(mScanCallback, jsonObject.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A permanent denial goes straight to the settings dialog. Otherwise EasyPermissions
        // dispatches to onPermissionsGranted or onPermissionsDenied.
        if (PermissionUtils.hasPermanentlyDenied(permissions, grantResults)) {
            PermissionUtils.showPermissionSettingsDialog(this, 2131756039, () -> finish());
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onRequestScreenRotate(int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCommonWebView.onResume();
    }

    @Subscribe(tags = {@Tag("SHOW_QRCODE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusShowQrCodeEvent(DefaultHolder holder) {
        // Reports an analytics event with index "Mall" before showing the image dialog. A long
        // press inside the dialog saves the bitmap and closes it.
        DataReportManager.getInstance().newEvent().addParam("index", "Mall").report(1021);
        DialogUtils.showImageDialog(new DialogUtils.BitmapCallback() {
            @Override
            public void onLongPressSave(AlertDialog dialog, Bitmap bitmap) {
                mSavePictureManager.save(bitmap);
                dialog.dismiss();
            }
        });
    }

    @Subscribe(tags = {@Tag("LOGIN_CANCLE")}, thread = EventThread.MAIN_THREAD)
    public void onRxbusLoginCancel(DefaultHolder holder) {
        // Finishes only while the page has marked a login in progress through setIsLogining.
        if (isLogining) {
            finish();
        }
    }

    @Override
    public void onSetRightButton(String title, boolean enable, String callback) {
        setRightButton(title, enable);
        // Replaces any earlier click listener, so only the latest callback id is invoked, with no
        // data.
        mActionBar.getmRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonWebView.callJSCallback(callback);
            }
        });
    }

    @Override
    public void onSetTitle(String title) {
        // Blank or whitespace-only titles are ignored, keeping the current title.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim())) {
            title = title.trim();
            if (title.length() == 1) {
                char r = title.charAt(0);
                // A title made only of character 0x200E is treated as empty and skipped.
                if (r == 0x200e) {
                    LogUtils.info(TAG, "not expandMenu empty title");
                    return ;
                }
            }
            if (mActionBar != null && !title.contains("http") && !title.contains("www")) // 部分标题显示URL, 添加网址捕捉
            {

                mActionBar.setTitle(title.trim());
            }
        }
    }

    @Override
    public void saveImagByBase64(String base64Str) {
        if (!TextUtils.isEmpty(base64Str)) {
            if (base64Str.startsWith("http")) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(this)
                            .asBitmap()
                            .load(base64Str)
                            .submit()
                            .get();
                    mSavePictureManager.save(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    ToastUtil.toastText("图片数据错误");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ToastUtil.toastText("图片数据错误");
                }
            } else {
                byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);
                if (decodedBytes == null || decodedBytes.length == 0) {
                    ToastUtil.toastText("图片数据错误");
                }
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                mSavePictureManager.save(decodedBitmap);
            }
        } else {
            ToastUtil.toastText("图片数据错误!");
        }

    }

    @Override
    public void saveImagByBase64AndShare(String base64Str) {
        if (!TextUtils.isEmpty(base64Str)) {
            if (base64Str.startsWith("http")) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(this)
                            .asBitmap()
                            .load(base64Str)
                            .submit()
                            .get();
                    WeChatShareHelper.shareImageToWeChat(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    ToastUtil.toastText("图片数据错误");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ToastUtil.toastText("图片数据错误");
                }
            } else {
                byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);
                if (decodedBytes == null || decodedBytes.length == 0) {
                    ToastUtil.toastText("图片数据错误");
                }
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                WeChatShareHelper.shareImageToWeChat(decodedBitmap);
            }
        } else {
            ToastUtil.toastText("图片数据错误!");
        }


    }

    @Override
    public void saveImage(String imageUrl) {
        GlideImageLoader.loadBitmap(this, imageUrl, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    mSavePictureManager.save(bitmap);
                }
            }
        });
    }

    /**
     * 扫码
     */
    @Override
    public void scanQrCode(String callbackId) {
        // The result arrives later as a SCAN_BAR_CODE_RESULT RxBus event, which reads this
        // callback id.
        mScanCallback = callbackId;
        ActivityJumper.openScanObd(this);
    }

    @Override
    public void setIsLogining(boolean logining) {
        isLogining = logining;
    }

    /**
     * Set by the page through setIsLogining and checked when a LOGIN_CANCLE event arrives.
     */
    private boolean isLogining = false;

    /**
     * Passing enable as false clears the right text whatever title is given. A null title with
     * enable true also clears it.
     */
    public void setRightButton(String title, boolean enable) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title.trim())) {
            title = title.trim();
        }
        if (mActionBar != null) {
            if (enable) {
                mActionBar.setRightText(title == null ? null : title.trim());
            } else {
                mActionBar.setRightText(null);
            }
        }
    }

    @Override
    public void showNavigationBar(boolean isShow) {
        // TitleBar is used as a LinearLayout here. The visibility change goes through post, so it
        // runs on the UI thread even when called during onCreate before layout.
        final LinearLayout layout = mActionBar;
        if (layout != null) {
            layout.post(() -> layout.setVisibility(isShow ? View.VISIBLE : View.GONE));
        }
    }
}
