/*
 * Base screen for taking ticket photos, uploading them and saving the list against a ticket. The
 * SsPictureManagerView listener drives it: pictureManagerDidAddPhoto checks camera and storage
 * permissions and launches the camera into a file. onActivityResult passes that file to
 * cameraDidTakePicture, which compresses it, uploads it, turns the encrypted reply into a
 * TicketPhoto and adds it to the view on the UI thread. pictureManagerDidSavePhotos posts the list
 * under uploadTicketId, and showPictureView loads existing photos once through requestTicketPhoto.
 * Subclasses call initPictureView after a layout with the pictureView id is set, set
 * uploadTicketId and implement handleNoDataDisplay.
 */
package com.car.cartechpro.saas.picture;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.car.cartechpro.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.cartechpro.saas.picture.view.SsPictureManagerView;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.lanrovia.interfaces.saas.data.TicketGetPhotoData;
import com.lanrovia.interfaces.saas.data.TicketPhotoSaveData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.TicketGetPhotoResult;
import com.lanrovia.interfaces.saas.result.UpLoadPictureResult;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;
import com.google.gson.reflect.TypeToken;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.UploadUtil;
import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import app.saas.ApiEndpoints;
import app.saas.SaasRestApiAccessor;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import app.picture.PictureUploader;

public abstract class SaasCameraBaseActivity extends BaseActivity implements SsPictureManagerView.PictureManagerListener {

    /**
     * Request code given to EasyPermissions; onPermissionsGranted only acts when it comes back.
     */
    private final static int RC_CAMERA_AND_LOCATION = 1;
    /**
     * Request code matched in onActivityResult to pick out the camera result.
     */
    private final static int REQUEST_CODE_TAKE_PHOTO = 999;
    private final static int TYPE_OPEN_CAMERA = 0;
    private final static int TYPE_OPEN_PHONE_ALBUM = 1;

    private String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected SsPictureManagerView mPictureManagerView;
    private Dialog mDialog;
    /**
     * Records why permissions were requested so onPermissionsGranted can resume the camera; -1
     * means no request is pending.
     */
    private int openType = -1;
    /**
     * Set by openCamera and read again in onActivityResult, so it must still hold the same file
     * when the camera returns.
     */
    private File cameraSavePath;
    private Uri uri = null;
    /**
     * Ticket id sent with both the save and the fetch request; stays 0 until a subclass sets it.
     */
    protected int uploadTicketId = 0;
    /**
     * Makes showPictureView fetch server photos only on its first call.
     */
    protected boolean needRequest = true;
    /**
     * Called through setDataTextListener so the subclass can show or hide its own empty-state
     * display.
     */
    abstract protected void handleNoDataDisplay(boolean pIsShow);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // From N the file path comes from cameraSavePath, because the uri then holds a
                // FileProvider content URI; below N the uri is a file URI whose path is the file
                // itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LogUtils.info("Hzhenx_camera","xxxx 4");
                    String cameraSavePathStr = String.valueOf(cameraSavePath);
                    cameraDidTakePicture(new File(cameraSavePathStr));
                } else {
                    LogUtils.info("Hzhenx_camera","xxxx 5");
                    String cameraSavePathStr = uri.getEncodedPath();
                    cameraDidTakePicture(new File(cameraSavePathStr));
                }
            }
        }
    }


    /**
     * Shows progress, has PictureUploader.compressToLimit shrink the shot with limit 1 and call
     * back with the compressed path, then uploads that path.
     */
    private void cameraDidTakePicture(File filePath) {
        DialogUtils.showProgress(this);
        PictureUploader.compressToLimit( filePath, 1, path -> {
                uploadPicture(path,new PhotoUploadCallback() {
                    @Override
                    public void onUploadResult(final TicketPhoto photo) {
                        LogUtils.info("Hzhenx_camera","xxxx 6");

                        // post runs the dialog and view update on the UI thread whatever thread
                        // the upload callback arrives on.
                        mPictureManagerView.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.info("Hzhenx_camera","xxxx 7");
                                DialogUtils.hideProgress( );
                                mPictureManagerView.addPhoto(photo);
                            }
                        });
                    }
                });
        });
    }





    /**
     * Returns true only when both permissions are already held; otherwise it asks, and a grant
     * later comes back through onPermissionsGranted, which calls openCamera again.
     */
    private boolean getPermission() {
        if (EasyPermissions.hasPermissions( this, mPermissions)) {
            return true;
        } else {
            EasyPermissions.requestPermissions( this,getString(  R.string.open_camera_and_storage_permissions), RC_CAMERA_AND_LOCATION, mPermissions);
        }
        return false;
    }

    private void openCamera() {
        if (getPermission()) {
            LogUtils.info("Hzhenx_camera","xxxx 1");

            // The current time in milliseconds makes each file name unique inside the app's
            // external files directory.
            cameraSavePath = new File(getExternalFilesDir("").getAbsolutePath
                    () + "/" +"saas_"+ System.currentTimeMillis() + ".jepg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From N a file URI cannot be handed to another app, so a FileProvider URI
                    // with authority package name plus ".provider" is used, along with a read
                    // grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LogUtils.info("Hzhenx_camera","xxxx 2");
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraSavePath);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        LogUtils.info("Hzhenx_camera","xxxx 3");
                        uri = Uri.fromFile(cameraSavePath);
                    }
                    // The camera app writes the full image to this URI; onActivityResult then
                    // reads it back as a file.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        }
    }

    interface PhotoUploadCallback{
        void onUploadResult(TicketPhoto photo);
    }
    /**
     * Posts the file as multipart field "image" with action=ticket. A non-empty reply is
     * Base64-decoded, XXTEA-decrypted and parsed as JSON into SsResponse<UpLoadPictureResult>, and
     * its four URLs plus the local path become a new TicketPhoto. An empty body, null response or
     * null result goes to onFailed, which shows a toast and calls the callback with null.
     */
    private void uploadPicture(String filePath,final PhotoUploadCallback callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "ticket");

        UploadUtil.postFile(ApiEndpoints.Upload.url,
                params, "image", new File(filePath), new AsynNetUtils.Callback() {
            @Override
            public void onResponse(String data) {
                LogUtils.info("XXXXXX", "data = " + data);
                if(!TextUtils.isEmpty(data)){
                    // the response body is Base64-encoded XXTEA ciphertext
                    byte[] byteSource =  Base64.decode(data,Base64.DEFAULT);
                    String result =  new String(XXTea.XXDoTeaDecrypt(byteSource,byteSource.length, ApiEndpoints.XXTEA_KEY.getBytes()));
                    LogUtils.info( "hzhenx"," upload respon content = "+result );
                    SsResponse<UpLoadPictureResult> response = (SsResponse<UpLoadPictureResult>) JsonUtil.toObject(result,new TypeToken<SsResponse<UpLoadPictureResult>>(){}.getType());

                    if(response == null||response.result==null){
                        onFailed( "");
                        return;
                    }
                    TicketPhoto photo=  new TicketPhoto(1);
                    photo.display_url = response.result.display_url;
                    photo.server_url = response.result.server_url;
                    photo.display_thumbnail_url = response.result.display_thumbnail_url;
                    photo.thumbnail_url = response.result.thumbnail_url;
                    // Keeping the local path lets PictureDetailActivity show this photo straight
                    // from disk.
                    photo.localPath = filePath;

                    if(callback!=null) {
                        callback.onUploadResult(photo);
                    }
                }else {
                    onFailed( "");
                }

            }

            @Override
            public void onFailed(String msg) {
                LogUtils.info("XXXXXX", "data fail = " + msg);
                ToastUtil.toastText("上传失败，请重新尝试");
                if(callback!=null) {
                    callback.onUploadResult(null);
                }
            }
        });
    }


    /**
     * Must run after setContentView, since it looks the view up by id and registers this activity
     * as its listener.
     */
    protected void initPictureView() {
        mPictureManagerView = findViewById(R.id.pictureView);
        mPictureManagerView.setListener(this);
        mPictureManagerView.setDataTextListener(this::handleNoDataDisplay);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_CAMERA_AND_LOCATION == requestCode) {
            // Only a pending camera opening is resumed; any other openType ignores the grant.
            if (openType == TYPE_OPEN_CAMERA) {
                openCamera();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows an explanation dialog, and on dismissal a toast, then drops any held mDialog.
        PermissionUtils.showPermissionDialog(this, "请到系统权限管理器打开相机和存储权限，否则功能无法使用", new PermissionUtils.DismissCallback() {
            @Override
            public void onDismiss() {
                ToastUtil.toastText(getString( R.string.permission_denies_required_permission));
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
    }

    @Override
    public void pictureManagerDidAddPhoto() {
        openType = TYPE_OPEN_CAMERA;
        openCamera();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Denied results are handled here and never reach EasyPermissions; granted ones are
        // forwarded so EasyPermissions can call onPermissionsGranted.
        if (PermissionUtils.isPermissionDenied(permissions, grantResults)) {
            PermissionUtils.showPermissionDialog(this, "请到系统权限管理器打开相机和存储权限，否则功能无法使用", new PermissionUtils.DismissCallback() {
                @Override
                public void onDismiss() {
                    ToastUtil.toastText(getString(R.string.permission_denies_required_permission));
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            });

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void pictureManagerDidCheckDetail(TicketPhoto photo) {
        Intent intent = new Intent(this,PictureDetailActivity.class);
        // The photo travels as a Serializable extra under the detail screen's key.
        intent.putExtra(PictureDetailActivity.TICKET_PHOTO_KEY,photo);
        startActivity(intent);
    }

    @Override
    public void pictureManagerDidSavePhotos(List<TicketPhoto> photoList) {
        // A null or empty list sends nothing and shows no progress.
        if(photoList==null||photoList.size()==0){
            return;
        }
        DialogUtils.showProgress( this );
        TicketPhotoSaveData saveData= new TicketPhotoSaveData();
        saveData.id = uploadTicketId;
        saveData.photo_list.addAll(photoList);

        SaasRestApiAccessor.saveTicketPhoto(saveData, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if(response ==null||!response.isSuccess()){
                    // A null response is reported as errcode 0 with an empty message, so progress
                    // is still hidden.
                    onError( response == null ? 0 : response.errcode, response == null ? "" : response.errmsg );
                }else {
                    DialogUtils.hideProgress();
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText( errmsg);
            }
        });
    }

    public void requestTicketPhoto(){
        DialogUtils.showProgress( this );
        TicketGetPhotoData getData = new TicketGetPhotoData(uploadTicketId);
        SaasRestApiAccessor.getTicketPhoto(getData, new SaasRestApiAccessor.ResponseCallback<TicketGetPhotoResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<TicketGetPhotoResult> response) {
                // On success the view's photos are replaced with the server list; any other reply
                // goes through onError to hide progress and show the message.
                if(response.isSuccess()&&response.result!=null){

                    mPictureManagerView.setPhotos(response.result.photo_list);
                    DialogUtils.hideProgress();
                }else {
                    onError( response.errcode, response.errmsg );
                }

            }

            @Override
            public void onError(int errcode, String errmsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText( errmsg);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides progress so a dialog is not left over the next screen.
        DialogUtils.hideProgress( );
    }


    /**
     * Shows or hides the view's edit actions.
     */
    protected void setEnableEditPhoto(boolean enableEdit){
        mPictureManagerView.setActionVisible(enableEdit);
    }

    /**
     * The fetch happens on the first call whether isShow is true or false; for example,
     * showPictureView(false) followed by showPictureView(true) fetches only during the first call.
     */
    public void showPictureView(boolean isShow){
        mPictureManagerView.setVisibility(isShow?View.VISIBLE:View.GONE);
        if(needRequest) {
            needRequest = false;
            requestTicketPhoto();
        }
    }
}
