/*
 * Lets the user attach photos, up to a maximum, from the camera or a picture chooser. It shows
 * them as tiles, followed by a default add tile while room remains. The host must call init first,
 * forward its activity results and permission callbacks here, and call finish to unregister from
 * RxBus. mUploadPicPathList and the adapter stay parallel, newest first, so a path's index equals
 * its tile's position and the add tile sits at index size. mUploadCount holds the remaining slots
 * for the chooser, and RxBus events remove or preview a path by index.
 */
package com.car.lanrovia.base.view;

import app.analytics.DataReportManager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.utils.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.car.lanrovia.module.picture.holder.PictureHolder;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;

import app.data.IntValueBean;
import app.log2.LogUtils;
import base.ListItem;
import ui.status.StatusViewConfigurer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import picture.PictureConfigBuilder;

public class PictureChooseRecyclerView extends RecyclerView {
    public static final int TYPE_LINEAR_LAYOUT_MANAGER = 0;
    public static final int TYPE_GRID_LAYOUT_MANAGER = 1;
    private static final String TAG = "PictureChooseRecyclerView";
    /**
     * Request code of the camera capture; onActivityResult matches it, while chooser results are
     * handled under code 1.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    /**
     * Request code for the camera and storage permission request; onPermissionsGranted resumes an
     * action only for this code.
     */
    private static final int RC_CAMERA_AND_LOCATION = 0;
    private static final int TYPE_OPEN_CAMERA = 0;
    private static final int TYPE_OPEN_PHONE_ALBUM = 1;
    /**
     * File the camera writes to; on API 24 and later it is read again in onActivityResult, so it
     * must be kept between the two calls.
     */
    private File mCameraSavePath;
    /**
     * Uri handed to the camera; below API 24 its encoded path becomes the photo path.
     */
    private Uri uri;
    private String[] mPermissions;
    /**
     * The action last chosen in the option dialog, kept so a granted permission can resume it; -1
     * until a choice is made.
     */
    private int mOpenType = -1;
    private PictureChooseManagerAdapter mAdapter;
    private Activity mActivity;
    private int mMaxCount;
    /**
     * Remaining free slots, kept equal to mMaxCount minus the number of stored paths; starts at
     * mMaxCount.
     */
    private int mUploadCount;
    /**
     * Tile size in pixels; grid mode overwrites it with a width derived from the screen.
     */
    private int mImageViewSize;
    private Dialog mDialog;
    /**
     * Layout mode, either TYPE_LINEAR_LAYOUT_MANAGER or TYPE_GRID_LAYOUT_MANAGER.
     */
    private int mLayoutManager = 0;


    public PictureChooseRecyclerView(Context context) {
        this(context, null);
    }

    public PictureChooseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureChooseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Activity activity, int maxCount) {
        // Tiles default to 45 dp in a linear layout.
        init(activity, maxCount, SizeUtils.dp2px(45));
    }

    public void init(Activity activity, int maxCount, int imageViewSize) {
        init(activity, maxCount, imageViewSize, TYPE_LINEAR_LAYOUT_MANAGER);
    }

    public void init(Activity activity, int maxCount, int imageViewSize, int layoutManager) {
        // Pairs with finish(); until that call, RxBus keeps delivering the delete and show events
        // to this view.
        RxBus.get().register(this);
        mActivity = activity;
        mMaxCount = maxCount;
        mUploadCount = maxCount;
        mImageViewSize = imageViewSize;
        mLayoutManager = layoutManager;
        mUploadPicPathList = new ArrayList<>();
        // Both camera and storage must be held before either the camera or the chooser opens.
        mPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runs last because the adapter's load callback reads mUploadPicPathList and mMaxCount.
        setRecyclerView();
    }

    private ArrayList<String> mUploadPicPathList;

    /**
     * Builds the add tile. A click opens a three-option dialog: option 0 starts the camera, option
     * 1 the chooser, and any other option does nothing.
     */
    private PictureConfigBuilder newDefaultPicture() {
        return new PictureConfigBuilder().setImageSize(mImageViewSize).setDefault(true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog = DialogUtils.showThreeOptionDialog(mActivity, new DialogUtils.ItemCallback() {
                    @Override
                    public void onItemSelected(AlertDialog dialog, int pos) {
                        if (pos == 0) {
                            openCamera();
                            // Set after the call, so that if the call only started a permission
                            // request, onPermissionsGranted can repeat this action.
                            mOpenType = TYPE_OPEN_CAMERA;

                        } else if (pos == 1) {
                            choosePicture();
                            mOpenType = TYPE_OPEN_PHONE_ALBUM;
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the tile for one chosen path; the tile's own click listener does nothing.
     */
    private PictureConfigBuilder newPictureData(final String path) {
        return new PictureConfigBuilder().setImageSize(mImageViewSize).setPath(path).setDefault(false).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public class PictureChooseManagerAdapter extends BaseNoRefreshQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

        @Override
        protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
            // Only view type 1002 has a holder; any other type throws.
            switch (viewType) {
                case 1002:
                    return new PictureHolder(getItemView(2131493294, parent));
            }
            throw new IllegalStateException("invalid view type");
        }
    }


    private void setRecyclerView() {
        mAdapter = new PictureChooseManagerAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(mActivity);
        mAdapter.setStatusView(configurer);
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int refreshType, int requestType, DataCallback<ListItem> callback) {
                List<ListItem> items = new ArrayList<>();
                if (mUploadPicPathList.size() < mMaxCount) {
                    items.add(newDefaultPicture());
                }
                callback.onDataLoaded(items);
            }
        });
        if (mLayoutManager == TYPE_LINEAR_LAYOUT_MANAGER) {
            setLayoutManager(new LinearLayoutManager(mActivity));
        } else if (mLayoutManager == TYPE_GRID_LAYOUT_MANAGER) {
            int sameSpace = SizeUtils.dp2px(20f);
            // Three columns share the width left after 54 dp and two 20 dp gaps; e.g. a 1080 px
            // screen at density 3 gives (1080 - 162 - 120) / 3 = 266 px per tile.
            mImageViewSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(54) - sameSpace * 2) / 3;
            setLayoutManager(new GridLayoutManager(mActivity, 3));
            // The decoration receives 20 dp and 12 dp (20 minus 8) as its two spacings.
            addItemDecoration(new GridSameSpaceDecoration(sameSpace, sameSpace - SizeUtils.dp2px(8)));
        }
        setAdapter(mAdapter);
        setNestedScrollingEnabled(false);
        setFocusable(false);
    }

    private void choosePicture() {
        if (mActivity instanceof AskDetailActivity) {
            // Reported only when hosted by AskDetailActivity, and before the permission check, so
            // an attempt that ends in a permission request is still reported.
            DataReportManager.getInstance().newEvent().report(1918);
        }
        if (!getPermission()) {
            return;
        }

        // Passes the remaining slot count, not mMaxCount, to the chooser.
        ActivityJumper.openPictureChooser(mActivity, mUploadCount);
    }

    private void openCamera() {
        if (!getPermission()) {
            return;
        }
        // The file name is the current time in milliseconds plus .jpg, placed at the root of
        // external storage.
        mCameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String pkg = mActivity.getPackageName();
            // From API 24 a file Uri cannot be handed to another app. The file is therefore
            // wrapped by FileProvider under the authority package name plus ".provider", and read
            // access is granted.
            uri = FileProvider.getUriForFile(mActivity, pkg + ".provider", mCameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(mCameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Returns true only when every permission in mPermissions is held. Otherwise it starts the
     * system request and returns false, and the caller stops and waits for onPermissionsGranted.
     */
    private boolean getPermission() {
        if (EasyPermissions.hasPermissions(mActivity, mPermissions)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(mActivity, mActivity.getString(2131755601),
                    RC_CAMERA_AND_LOCATION, mPermissions);
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                String photoPath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and later uri is a content Uri whose path is not a file path, so
                    // the saved File is used; below that, the file Uri's path is the file path.
                    photoPath = String.valueOf(mCameraSavePath);
                } else {
                    photoPath = uri.getEncodedPath();
                }
                addUploadPic(photoPath);
                break;
            // result of the picture chooser
            case 1:
                if (data != null) {
                    if (data.hasExtra("EXTRA_KEY_PHOTO_PATH_LIST")) {
                        List<String> currentSelectPaths = data.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST");
                        if (currentSelectPaths != null && !currentSelectPaths.isEmpty()) {
                            LogUtils.info(TAG, "image choose succ, paths " + currentSelectPaths.toString());
                            addUploadPic(currentSelectPaths);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Inserts one path at the front of both the list and the adapter. Once the count reaches
     * mMaxCount, the add tile, now at index mMaxCount, is removed; e.g. with a max of 3, a third
     * picture gives p3, p2, p1, add, and index 3 goes. An empty path is ignored.
     */
    private void addUploadPic(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mUploadPicPathList.add(0, path);
        mAdapter.addData(0, newPictureData(path));
        mUploadCount = mMaxCount - mUploadPicPathList.size();
        if (mUploadPicPathList.size() == mMaxCount) {
            mAdapter.remove(mMaxCount);
        }
    }

    /**
     * Batch form for chooser results. Each path goes to the front, so the batch ends up reversed
     * ahead of the older pictures, and the add tile is removed only when the total lands exactly
     * on mMaxCount. Null or empty lists are ignored.
     */
    public void addUploadPic(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        for (String path : paths) {
            mUploadPicPathList.add(0, path);
            mAdapter.addData(0, newPictureData(path));
        }
        mUploadCount = mMaxCount - mUploadPicPathList.size();
        if (mUploadPicPathList.size() == mMaxCount) {
            mAdapter.remove(mMaxCount);
        }
    }

    /**
     * The position indexes the list and the adapter alike, since pictures come before the add
     * tile; an out-of-range position is ignored.
     */
    private void removeUploadPic(int position) {
        if (mUploadPicPathList.size() <= position) {
            return;
        }
        mUploadPicPathList.remove(position);
        mUploadCount = mMaxCount - mUploadPicPathList.size();
        mAdapter.remove(position);
        // A size of mMaxCount - 1 means the list was full and had no add tile before this removal,
        // so one is appended at the end.
        if (mUploadPicPathList.size() == mMaxCount - 1) {
            mAdapter.addData(newDefaultPicture());
        }
    }

    /**
     * Resets to an empty list holding only the add tile; returns early when already empty, so the
     * existing add tile is not duplicated.
     */
    public void clear() {
        if (mUploadPicPathList.isEmpty()) {
            return;
        }
        mUploadPicPathList.clear();
        mUploadCount = mMaxCount;
        mAdapter.clear();
        mAdapter.addData(newDefaultPicture());
    }

    //成功回调
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes the action recorded in mOpenType; while it is still -1, nothing happens.
        LogUtils.info(TAG, "onPermissionsGranted");
        if (requestCode == RC_CAMERA_AND_LOCATION) {
            switch (mOpenType) {
                case TYPE_OPEN_CAMERA:
                    openCamera();
                    break;
                case TYPE_OPEN_PHONE_ALBUM:
                    choosePicture();
                    break;
            }
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "DELETE_LARGE_PICTURE")
    }
    )
    public void onRxBusDeleteLargePictureSuccessEvent(IntValueBean bean) {
        // The event carries the index of a picture deleted from the large preview.
        removeUploadPic(bean.getValue());
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "SHOW_LARGE_PICTURE")
    }
    )
    public void onRxBusShowLargePictureSuccessEvent(IntValueBean bean) {
        // Opens the preview only when the index lies within the list.
        if (mUploadPicPathList.size() > bean.getValue()) {
            ActivityJumper.showPicturesWithDelete(mActivity, mUploadPicPathList, bean.getValue(), true);
        }
    }

    /**
     * Returns the internal list itself; changing it directly leaves it out of step with the
     * adapter's tiles.
     */
    public List<String> getUploadPicPathList() {
        return mUploadPicPathList;
    }


    //失败回调
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After the explanatory dialog closes, the option dialog is dismissed if still open and a
        // toast is shown.
        PermissionUtils.showPermissionDialog(mActivity, "\u8bf7\u5230\u7cfb\u7edf\u6743\u9650\u7ba1\u7406\u5668\u6253\u5f00\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528", new PermissionUtils.DismissCallback() {
            @Override
            public void onDismiss() {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                ToastUtil.toastText(mActivity.getString(2131755706));
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows the explanatory dialog; otherwise the result is passed to EasyPermissions
        // with this view as the receiver. The option dialog is dismissed in both cases.
        if (PermissionUtils.isPermissionDenied(permissions, grantResults)) {
            PermissionUtils.showPermissionDialog(mActivity, "\u8bf7\u5230\u7cfb\u7edf\u6743\u9650\u7ba1\u7406\u5668\u6253\u5f00\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528", new PermissionUtils.DismissCallback() {
                @Override
                public void onDismiss() {
                    ToastUtil.toastText(mActivity.getString(2131755706));
                }
            });
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void finish() {
        // Undoes the registration made in init; call it when the host is done with this view.
        RxBus.get().unregister(this);
    }
}
