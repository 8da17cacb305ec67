/*
 * Provides a bottom comment bar that switches between a collapsed strip and an input panel with
 * text and picture selection, submits the comment, and keeps a single draft. init must run first:
 * it stores the activity, wires the listeners and sets both the default target (type, object,
 * subject and parent ids) and the current one. Tapping the strip resets the current target to the
 * defaults, while setDraft points it elsewhere. collapse saves the draft together with the target
 * it was written for, and openInput restores it only when the current target matches. A submit
 * passes through SubmitClickListener and SubmitResultCallback back to uploadAndSubmit.
 */
package com.car.lanrovia.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.DataReportManager;
import app.log2.LogUtils;
import app.login.model.LoginModel;
import app.login.model.LoadingCallback;
import app.picture.PictureUploader;
import app.problem.CommentSubmitter;

import com.car.lanrovia.R;
import com.car.lanrovia.module.problem.CommentDetailActivity;
import com.car.lanrovia.module.problem.ProblemDetailActivity;
import com.car.lanrovia.utils.ListUtils;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.InputMethodUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IssueCommentLayout extends LinearLayout {

    /**
     * Package-private so SubmitClickListener can choose analytics events by activity class; null
     * until init, and updateHint and the listeners dereference it.
     */
    Activity activity;

    private LinearLayout collapsedLayout;
    private RelativeLayout inputLayout;
    /**
     * Package-private along with pictureList so SubmitResultCallback can run the empty-input
     * check.
     */
    EditText inputEdit;
    private TextView hintView;
    private TextView submitButton;
    private TextView cancelButton;
    PictureChooseRecyclerView pictureList;
    private OnStateChangeListener stateListener;
    /**
     * Target fields come in three copies: the default set by init, the current one sent on submit,
     * and the saved one describing which target the stored draft belongs to.
     */
    private String subjectId;
    private String defaultSubjectId;
    private String savedSubjectId;
    /**
     * Read by SubmitClickListener to pick the analytics event and sent as the comment type on
     * submit.
     */
    int currentType = 0;
    private String defaultObjectId;
    private String objectId;
    private String savedObjectId;
    private String savedParentId;
    private String defaultParentId;
    private String parentId;
    private String defaultHint;
    private int defaultType;
    private String savedContent;
    private List<String> savedPicPaths;
    private int savedType = 0;

    public interface OnStateChangeListener {
        /**
         * 0为收起状态
         * 1为展开状态
         *
         * @param state
         */
        void onStateChanged(int state);
    }

    public interface ResponseCallback<T> {
        public void onResponse(T response);
    }

    public IssueCommentLayout(Context context) {
        this(context, null);
    }

    public IssueCommentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IssueCommentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            return;
        }
        // Inflating with this as the parent attaches the bar's children directly to this
        // LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.v2_comment_input_bottom_bar, this);
        collapsedLayout = root.findViewById(R.id.CommentCollapsedLayout);
        inputLayout = root.findViewById(R.id.CommentInputLayout);
        inputEdit = root.findViewById(R.id.CommentInputEditText);
        hintView = root.findViewById(R.id.CommentHint);
        submitButton = root.findViewById(R.id.SubmitButton);
        cancelButton = root.findViewById(R.id.CancelButton);
        pictureList = root.findViewById(R.id.CommentInputPicChooseRecyclerView);

        // Created here because collapse and hasDraftChanged mutate and read it before any draft
        // exists.
        savedPicPaths = new ArrayList<>();
    }

    /**
     * Runs on each init, so calling init again replaces every listener and re-initialises the
     * picture list with the new activity.
     */
    private void setClickEvent(ResponseCallback<YSResponse<Object>> callback) {
        collapsedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof ProblemDetailActivity) {
                    DataReportManager.getInstance().newEvent().track(1920);
                } else if (activity instanceof CommentDetailActivity) {
                    DataReportManager.getInstance().newEvent().track(1922);
                }

                // Restoring the defaults drops any target set by setDraft, so tapping the strip
                // always opens input for the default target.
                currentType = defaultType;
                objectId = defaultObjectId;
                subjectId = defaultSubjectId;
                parentId = defaultParentId;
                openInput();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IssueCommentLayout.this.collapse();
            }
        });
        pictureList.init(activity, 1);
        submitButton.setOnClickListener(new SubmitClickListener(this, callback));
    }

    /**
     * TextUtils.equals treats two nulls as equal. Example: a draft saved while parentId was "a"
     * and a later setDraft with parentId "b" gives false, so that draft is not restored into the
     * reply to "b".
     */
    private boolean isSameAsSaved() {
        return savedType == currentType && TextUtils.equals(savedObjectId, objectId) && TextUtils.equals(savedParentId, parentId) && TextUtils.equals(savedSubjectId, subjectId);
    }

    /**
     * Only the first selected path is uploaded, under the "problem" category; its returned URL is
     * then submitted with the text. If the upload reports failure, only the loading dialog is
     * dismissed, the callback is not invoked, and the input is left as it was.
     */
    void uploadAndSubmit(ResponseCallback<YSResponse<Object>> callback) {
        List<String> picturePathList = pictureList.getUploadPicPathList();
        if (picturePathList != null && !picturePathList.isEmpty()) {
            PictureUploader.compressAndUploadDefault(new File(picturePathList.get(0)), "problem", false, new PictureUploader.OnUploadListener() {
                @Override
                public void onUploaded(String s, boolean b) {
                    LogUtils.info("IssueCommentLayout", "uploadPictureCallback: " + s);
                    if (b) {
                        submitComment(s, callback);
                    } else {
                        DialogUtils.dismissOnlyLoadingDialog();
                    }
                }
            });
        } else {
            submitComment(null, callback);
        }
    }

    /**
     * url is null when no picture was chosen; the text is trimmed before sending.
     */
    private void submitComment(String url, ResponseCallback<YSResponse<Object>> callback) {
        CommentSubmitter.getInstance().submitComment(url, currentType, objectId, subjectId, parentId, inputEdit.getText().toString().trim(), new CommentSubmitter.SubmitCallback<YSResponse<Object>>() {

            @Override
            public void onResult(YSResponse<Object> objectYSResponse) {
                DialogUtils.dismissOnlyLoadingDialog();
                // A non-null response counts as success: the draft and its target are wiped before
                // the back press goes to the activity, so a collapse triggered by that press has
                // nothing left to save. The callback runs in every case, including a null
                // response.
                if (objectYSResponse != null) {
                    savedContent = "";
                    inputEdit.setText("");
                    savedPicPaths.clear();
                    pictureList.clear();
                    savedSubjectId = "";
                    savedObjectId = "";
                    savedParentId = "";
                    savedType = 0;
                    IssueCommentLayout.this.activity.onBackPressed();
                }
                if (callback != null) {
                    callback.onResponse(objectYSResponse);
                }
            }
        });
    }

    /**
     * Compares the trimmed text and the picture paths with the saved draft; a change in either
     * counts.
     */
    private boolean hasDraftChanged() {
        return !TextUtils.equals(savedContent, inputEdit.getText().toString().trim()) || !ListUtils.listsEqual(savedPicPaths, pictureList.getUploadPicPathList());
    }

    /**
     * True when the trimmed text is non-empty or at least one picture is chosen.
     */
    private boolean hasContent() {
        return !TextUtils.isEmpty(inputEdit.getText().toString().trim()) || !pictureList.getUploadPicPathList().isEmpty();
    }

    private void openInput() {
        LoginModel.getInstance2().requireLogin(new LoadingCallback() {
            @Override
            public void onResult(int i) {
                // The panel opens only when requireLogin reports 0; any other result leaves the
                // bar collapsed.
                if (i == 0) {
                    if (IssueCommentLayout.this.isSameAsSaved()) {
                        IssueCommentLayout.this.inputEdit.setText(savedContent);
                        // Moves the cursor to the end of the restored text.
                        IssueCommentLayout.this.inputEdit.setSelection(IssueCommentLayout.this.inputEdit.getText().length());
                        // The picture list was cleared by collapse, so the saved paths are added
                        // back into an empty list.
                        IssueCommentLayout.this.pictureList.addUploadPic(savedPicPaths);
                    }
                    collapsedLayout.setVisibility(View.GONE);
                    inputLayout.setVisibility(View.VISIBLE);
                    inputEdit.requestFocus();
                    InputMethodUtil.openInputMethod(activity, inputEdit);
                    if (stateListener != null) {
                        stateListener.onStateChanged(1);
                    }
                }
            }
        });
    }

    public void collapse() {
        // && binds tighter than ||. Example: a draft "hi" exists for target A; opening target B
        // and collapsing with nothing typed keeps A's draft, while typing "x" for B replaces it.
        // On the same target, erasing everything counts as a change, so the stored draft becomes
        // empty.
        if (!isSameAsSaved() && hasContent() || isSameAsSaved() && hasDraftChanged()) {
            savedContent = inputEdit.getText().toString().trim();
            savedPicPaths.clear();
            savedPicPaths.addAll(pictureList.getUploadPicPathList());
            savedSubjectId = subjectId;
            savedObjectId = objectId;
            savedParentId = parentId;
            savedType = currentType;
        }
        // The hint goes back to the default, but currentType and the ids keep any target set by
        // setDraft until the strip is tapped.
        updateHint(defaultType, defaultHint);
        collapsedLayout.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        // Cleared only after the values were copied, so the saved copy is the one that survives.
        inputEdit.setText("");
        pictureList.clear();
        InputMethodUtil.closeInputMethod(activity);
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
    }

    public void release() {
        pictureList.finish();
    }

    /**
     * Must be called before any other method and before the bar is shown; later calls replace the
     * listeners and targets.
     */
    public void init(Activity act,
                     int type,
                     String oId,
                     String subId,
                     String pId,
                     String hint,
                     ResponseCallback<YSResponse<Object>> callback) {
        // Assigned before setClickEvent and updateHint because both use the activity.
        activity = act;
        setClickEvent(callback);

        defaultType = type;
        currentType = type;
        defaultObjectId = oId;
        objectId = oId;
        defaultParentId = pId;
        parentId = pId;
        defaultSubjectId = subId;
        subjectId = subId;
        defaultHint = hint;
        updateHint(type, hint);
    }

    /**
     * 更新提示语
     *
     * @param type 类型 0:提意见 其他:评论
     * @param hint 评论提示语中使用的文字
     */
    private void updateHint(int type, String hint) {
        // The same text goes to both the edit box and the collapsed strip's hint.
        if (type == 0) {
            inputEdit.setHint(activity.getString(R.string.QAS_v2_propose_suggestion));
            hintView.setHint(activity.getString(R.string.QAS_v2_propose_suggestion));
        } else {
            inputEdit.setHint(activity.getString(R.string.QAS_v2_comment_hint, hint));
            hintView.setHint(activity.getString(R.string.QAS_v2_comment_hint, hint));
        }
    }

    /**
     * 需要在所在Activity的onActivityResult中调用此方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        pictureList.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 需要在所在Activity的onRequestPermissionsResult中调用此方法
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        pictureList.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 需要在所在Activity的onBackPressed中调用此方法
     */
    public void onBackPressed2(BackPressedListener listener) {
        // When the input panel is open, back collapses it, which saves the draft, and the listener
        // is skipped; otherwise the listener runs.
        if (inputLayout.getVisibility() == View.VISIBLE) {
            collapse();
        } else if (listener != null) {
            listener.onBackPressed();
        }
    }

    public interface BackPressedListener {
        void onBackPressed();
    }

    /**
     * Changes only the current target, not the defaults. The parameter order puts hint before pId,
     * unlike init. With openInput false, the draft is not restored until the input is next opened.
     */
    public void setDraft(int type, String oId, String subId, String hint, String pId, boolean openInput) {
        currentType = type;
        objectId = oId;
        subjectId = subId;
        parentId = pId;
        updateHint(type, hint);
        if (openInput) {
            openInput();
        }
    }

    /**
     * 需要在所在Activity的onPermissionsDenied中调用此方法
     */
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        pictureList.onPermissionsDenied(requestCode, perms);
    }

    /**
     * 需要在所在Activity的onPermissionsGranted中调用此方法
     */
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        pictureList.onPermissionsGranted(requestCode, perms);
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return stateListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.stateListener = onStateChangeListener;
    }
}
