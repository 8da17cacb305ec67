/*
 * Shows one problem with its author header and a paged list of answer comments, and offers a
 * title-bar menu to collect, uncollect, edit or delete it. The overridden getProblemDetail fetches
 * the problem, stores it in mInfo and mIsCollection on the first page, then hands off to
 * getProblemCommentList, which adds comment items and delivers the page through the DataCallback.
 * The menu built by showBottomTextDialog reads mInfo and mIsCollection, so it depends on a
 * successful first page. RxBus events refresh or close the screen, and mHandler runs the delayed
 * finish calls.
 */
package com.car.lanrovia.module.problem;

import app.analytics.DataReportManager;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.IssueCommentLayout;
import com.car.lanrovia.base.view.ItemDecoration;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.ProblemCommentListData;
import com.lanrovia.interfaces.data.ProblemReadData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemCommentListResult;
import com.lanrovia.interfaces.result.ProblemDetailResult;
import com.lanrovia.interfaces.result.model.Problem;
import com.customchad.library.adapter.base.DataCallback;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.data.DefaultHolder;

import app.login.model.LoadingCallback;
import app.login.model.LoginModel;

import app.problem.ProblemManager;

import java.util.ArrayList;
import java.util.List;

import itemdata.NoDataViewData;

import base.ListItem;

import problemitem.ProblemCommentItem;
import problemitem.ProblemCommentTitleItem;
import problemitem.ProblemLastComment;
import problemitem.ProblemUserInfo;

public class ProblemDetailActivity extends BaseCommentActivity {

    private static final String TAG = ProblemDetailActivity.class.getSimpleName();
    /**
     * Intent extra key whose value is the problem id as a string. getProblemId, getProblemDetail
     * and getProblemCommentList each read it and parse it to an int where the request needs one.
     */
    public static final String KEY_PROBLEM_ID = "KEY_PROBLEM_ID";
    /**
     * The handler belongs to this instance. onDestroy clears only the pending runnables posted
     * by this activity.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Whether the current user has collected this problem. It is set from the first page's
     * problem_info and flipped by the collect and uncollect callbacks, and it decides which of
     * those two options the menu offers.
     */
    private boolean mIsCollection;
    /**
     * Problem info from the first page load. The menu reads user_id and id from it, so it stays
     * null until a first page has succeeded.
     */
    private Problem mInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy bounds the @Subscribe methods below to
        // this activity's lifetime.
        RxBus.get().register(this);
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle(R.string.title_problem_detail);
        mTitleBar.addItem(TitleBar.ItemType.IMAGE, new TitleBar.ItemConfig()
                .setDrawable(NightModeConfig.isNightMode ? getResources().getDrawable(R.drawable.icon_public_more_black) : getResources().getDrawable(R.drawable.icon_public_more))
                .setMargin(5.0F)
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottomTextDialog();
                    }
                }));
        // On any non-null response the list is reloaded and ISSUE_SUCCESS is posted so that other
        // registered subscribers can refresh as well.
        mIssueRoot.init(this, 0, getProblemId(), null, null, null, new IssueCommentLayout.ResponseCallback<YSResponse<Object>>() {
            @Override
            public void onResponse(YSResponse<Object> response) {
                if (response!=null){
                    mAdapter.showLoadingAndRefreshData();
                    RxBus.get().post("ISSUE_SUCCESS", DefaultHolder.INSTANCE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // Drops the pending delayed finish runnables, so none of them runs after the activity has
        // been destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Any of the listed tags reloads the list on the main thread, for example after a comment or a
     * sub-comment has been posted elsewhere.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("ISSUE_SUCCESS"),
                    @Tag("ISSUE_SUCCESS"),
                    @Tag("ISSUE_SUB_SUCCESS")
            }
    )
    public void onProblemIssueSuccessEvent(DefaultHolder holder){
        mAdapter.showLoadingAndRefreshData();
    }

    /**
     * An EDIT_SUCCESS event closes this screen. The edit option in the menu leads here after the
     * edit page succeeds.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("EDIT_SUCCESS")
            }
    )
    public void onRxBusEditCommentSuccessEvent(DefaultHolder holder) {
        finish();
    }


    @Override
    protected ItemDecoration getItemDecoration() {
        // Dividers apply only to items of view type 2003. They are inset by 27dp, are 0.5dp high,
        // and take their drawable from the night-mode flag.
        return new ItemDecoration().setItemViewType(2003).
                setPadding(ScreenUtils.dpToPxInt(this, 27)).
                setDivider(NightModeConfig.isNightMode ? getResources().getDrawable(2131099722) : getResources().getDrawable(2131099793)).setDividerHeight(ScreenUtils.dpToPxInt(this, 0.5f));
    }

    @Override
    protected void getProblemDetail(final int startIndex, final int pageSize, final DataCallback<ListItem> callback) {
        // The read mark is sent with a null callback before every page load, not just the first,
        // and its result is not used.
        ProblemReadData data = new ProblemReadData();
        data.problem_id = Integer.valueOf(getProblemId());
        RestApiAccessor.markProblemRead(data, null);
        ProblemManager.getInstance().getProblemDetail(Integer.valueOf(getIntent().getExtras().getString
                (KEY_PROBLEM_ID, "-1")), new ProblemManager.ProblemCallback<YSResponse<ProblemDetailResult>>() {
            @Override
            public void onResult(YSResponse<ProblemDetailResult> response, int errorCode) {
                if (response != null) {
                    List<ListItem> list = new ArrayList<>();
                    // Only the first page (startIndex 0) captures mInfo and mIsCollection and adds
                    // the author header. Later pages append comments only.
                    if (startIndex == 0) {
                        mInfo = response.result.problem_info;
                        mIsCollection = response.result.problem_info.is_collection;
                        list.add(new ProblemUserInfo().setProblemInfo(response.result.problem_info));
                    }
                    // The comment input and the title-bar actions are shown on success and hidden
                    // in the failure branch, so the menu is reachable only after the detail has
                    // loaded.
                    mIssueRoot.setVisibility(View.VISIBLE);
                    mTitleBar.showActionContainer();

                    // answer_count is passed on as a string. It drives both the count title and
                    // the empty-state decision in getProblemCommentList.
                    getProblemCommentList(list, response.result.problem_info.answer_count,
                            startIndex, pageSize, callback);
                } else {
                    callback.onLoadFailed();//刷新失败
                    mIssueRoot.setVisibility(View.GONE);
                    mTitleBar.hideActionContainer();
                    // 判断问答是否删除
                    if (errorCode == 50001) {
                        mCommonStatusView.showError(getString(R.string.error_problem_not_exist));
                        ToastUtil.toastText(R.string.error_problem_not_exist);
                        RxBus.get().post("DELETE_SUCCESS", DefaultHolder.INSTANCE);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    } else {
                        // Any other failure code leaves the activity open with a generic service
                        // error.
                        mCommonStatusView.showError(getString(R.string.service_error));
                    }
                }
            }
        });
    }

    /**
     * Returns "-1" when the extra is absent. getExtras() must be non-null for this to work.
     */
    protected String getProblemId() {
        return getIntent().getExtras().getString(KEY_PROBLEM_ID, "-1");
    }

    /**
     * Appends comment items to the list that the caller has already started, then delivers it. On
     * page 0 that list may already hold the author header, so the header survives even when the
     * comment request fails.
     */
    private void getProblemCommentList(final List<ListItem> items, final String count, final int
            startIndex, final int pageSize, final DataCallback<ListItem> callback) {
        ProblemCommentListData requestData = new ProblemCommentListData();
        // Integer division turns the start index into a zero-based page number; for example,
        // startIndex 40 with pageSize 20 requests page 2. A pageSize of 0 would throw
        // ArithmeticException here.
        requestData.pages = startIndex / pageSize;
        requestData.problem_id = Integer.valueOf(getIntent().getStringExtra(KEY_PROBLEM_ID));
        boolean isConnected = RestApiAccessor.getProblemCommentList(requestData, new RestApiAccessor.ResponseCallback<ProblemCommentListResult>() {
            @Override
            public void onSuccess(YSResponse<ProblemCommentListResult> response) {
                if (response.isSuccess()) {
                    if (startIndex == 0) {
                        // The count title is added only on the first page and only when count is
                        // non-empty, so later pages never repeat it.
                        if (!TextUtils.isEmpty(count)) {
                            items.add(new ProblemCommentTitleItem().setTitle(getString(R.string.problem_detail_title, count)));
                        }
                    }
                    // When answer_count is 0 or less, the fetched comment_list is ignored and only
                    // the empty-state item is shown. count must be empty or a numeric string here.
                    if (TextUtils.isEmpty(count) || Integer.parseInt(count) <= 0) {
                        // Empty-state item, 200dp high with 15dp top and bottom padding. Its icon
                        // is chosen by night mode.
                        items.add(new NoDataViewData().setHeight(ScreenUtils.dpToPxInt(ProblemDetailActivity.this, 200)).setPaddingTop(ScreenUtils.dpToPxInt(ProblemDetailActivity.this, 15)).setPaddingBottom(ScreenUtils.dpToPxInt(ProblemDetailActivity.this, 15)).setText(getString(R.string.public_no_data)).
                                setImage(NightModeConfig.isNightMode ? getResources().getDrawable(R.drawable.icon_public_no_data_night) : getResources().getDrawable(R.drawable.icon_public_no_data)).
                                setTextColor(getResources().getColor(R.color.color_7D8199)));
                        callback.onDataLoaded(items);
                    } else {
                        // Each fetched comment becomes one ProblemCommentItem, in server order.
                        for (int i = 0; i < response.result.comment_list.size(); i++) {
                            final ProblemCommentListResult.Comment comment = response.result.comment_list.get(i);
                            ProblemCommentItem item = new ProblemCommentItem();
                            item.setAvatar(comment.user_avatar).setUserId(comment.send_id).setUserName
                                    (comment.send_user_name)
                                    .setTime(comment.create_time).setContent(comment.content).setId(comment.id).setVipGrade(comment.vip_grade).setCommentType(0).setClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DataReportManager.getInstance().newEvent().track(1914);
                                    // Tapping a comment prepares a reply draft addressed to that
                                    // comment's id and sender, using this problem's id.
                                    mIssueRoot.setDraft(1, getProblemId(), comment.id, comment.send_user_name, comment.send_id, true);
                                }
                            });
                            // Only the first sub-comment is previewed as the reply line.
                            if (comment.sub_comment_list != null && !comment.sub_comment_list.isEmpty()) {
                                ProblemCommentListResult.SubComment subComment = comment.sub_comment_list.get(0);
                                item.setReplyUserName(subComment.send_user_name);
                                // An empty sub-comment that has images shows the send_photo string
                                // instead of blank text. Otherwise its content is used as it is.
                                if (TextUtils.isEmpty(subComment.content)) {
                                    if (subComment.image_url != null && !subComment.image_url.isEmpty()) {
                                        item.setReplyContent(getString(R.string.send_photo));
                                    } else {
                                        item.setReplyContent(subComment.content);
                                    }
                                } else {
                                    item.setReplyContent(subComment.content);
                                }
                            }
                            //大于1以上才显示回复数量
                            if (!TextUtils.isEmpty(comment.comment_count) && 1 < Integer.parseInt(comment.comment_count)) {
                                item.setCommentCount(comment.comment_count);
                            }

                            // Only the first image of a comment is shown.
                            if (comment.image_url != null && !comment.image_url.isEmpty()) {
                                item.setImageUrl(comment.image_url.get(0));
                            }
                            items.add(item);
                            // The end marker follows the last comment only when is_more is false,
                            // that is, on the final page. An empty comment_list on a final page
                            // adds no marker.
                            if (!response.result.is_more && i == response.result.comment_list.size() - 1) {
                                items.add(new ProblemLastComment());
                            }
                        }
                        callback.onDataLoaded(items);
                    }
                } else {
                    // A response that is not a success goes through the same path as a transport
                    // failure, using the server's error code and message.
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The items gathered so far are still delivered, so the header and title of page 0
                // can appear without comments. No toast is shown for code 1001.
                callback.onDataLoaded(items);
                if (code != 1001) {
                    ToastUtil.toastText(message);
                }
            }

            @Override
            public boolean isCancelled() {
                // Returning false means the request is never treated as cancelled, even after the
                // activity finishes.
                return false;
            }
        });
        // When the request reports no connection, the partial list is delivered right away and a
        // no-connection toast is shown.
        if (!isConnected) {
            callback.onDataLoaded(items);
            ToastUtil.toastText(R.string.error_no_connection);
        }
    }

    /**
     * The option list is built in a fixed order: collect or uncollect, then edit and delete for
     * the author only, then cancel. This reads mInfo and relies on a first page having loaded.
     */
    private void showBottomTextDialog() {
        DataReportManager.getInstance().newEvent().track(1908);
        List<DialogUtils.ListOption> optionList = new ArrayList<>();
        if (mIsCollection) {
            optionList.add(new DialogUtils.ListOption().setText(getResources().getString(R.string.collection_cancel)).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataReportManager.getInstance().newEvent().track(1910);
                    // Uncollecting asks for confirmation first, then requires login. The request
                    // runs only when the login check returns 0.
                    DialogUtils.showAlert(new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean isCanceled) {
                            if (!isCanceled) {
                                LoginModel.getInstance().requireLogin(new LoadingCallback() {
                                    @Override
                                    public void onResult(int errorCode) {
                                        if (errorCode == 0) {
                                            ProblemManager.getInstance().uncollectProblem(getProblemId(), new ProblemManager.ProblemCallback<YSResponse<Object>>() {
                                                @Override
                                                public void onResult(YSResponse<Object> data, int errorCode) {
                                                    if (data != null) {
                                                        // The flag flips only on a non-null response, so a
                                                        // failed request leaves the menu offering uncollect
                                                        // again next time.
                                                        mIsCollection = false;
                                                        RxBus.get().post("CANCEL_COLLECTION_SUCCESS", DefaultHolder.INSTANCE);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }));
        } else {
            optionList.add(new DialogUtils.ListOption().setText(getResources().getString(R.string.collection)).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataReportManager.getInstance().newEvent().track(1909);
                    // Collecting skips the confirmation dialog and goes straight to the login
                    // check.
                    LoginModel.getInstance().requireLogin(new LoadingCallback() {
                        @Override
                        public void onResult(int errorCode) {
                            if (errorCode == 0) {
                                ProblemManager.getInstance().collectProblem(getProblemId(), new ProblemManager.ProblemCallback<YSResponse<Object>>() {
                                    @Override
                                    public void onResult(YSResponse<Object> data, int errorCode) {
                                        if (data != null) {
                                            mIsCollection = true;
                                            RxBus.get().post("COLLECTION_SUCCESS", DefaultHolder.INSTANCE);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }));
        }
        // The author check compares the string user_id with the logged-in user id converted to a
        // string, so edit and delete appear only for the author.
        if (TextUtils.equals(mInfo.user_id, String.valueOf(LoginModel.getInstance().getUserId()))) {
            optionList.add(new DialogUtils.ListOption().setText(getResources().getString(R.string.edit)).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataReportManager.getInstance().newEvent().track(1911);
                    // Opens the edit page for this problem. A later EDIT_SUCCESS event finishes
                    // this activity.
                    ActivityJumper.openEditAsk(mInfo.id);
                }
            }));
            optionList.add(new DialogUtils.ListOption().setText(getResources().getString(R.string.public_delete)).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataReportManager.getInstance().newEvent().track(1912);
                    // Deleting needs a confirmation from the warning dialog and a passed login
                    // check before the request is sent.
                    DialogUtils.showWarnDialog(new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean isCanceled) {
                            if (!isCanceled) {
                                LoginModel.getInstance().requireLogin(new LoadingCallback() {
                                    @Override
                                    public void onResult(int errorCode) {
                                        if (errorCode == 0) {
                                            ProblemManager.getInstance().deleteProblem(getProblemId(), new ProblemManager.ProblemCallback<YSResponse<Object>>() {
                                                @Override
                                                public void onResult(YSResponse<Object> data, int errorCode) {
                                                    if (data != null) {
                                                        DialogUtils.showTextDialogShort(getString(R.string.public_success), false);
                                                        // After a successful delete, the success dialog
                                                        // stays up for 2000 ms, then it is dismissed and the
                                                        // activity finishes. onDestroy removes this runnable
                                                        // if the activity goes away first.
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                DialogUtils.dismissMiniDialog();
                                                                finish();
                                                            }
                                                        }, 2000);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }));
        }

        // The cancel option has no listener.
        optionList.add(new DialogUtils.ListOption().setText(getResources().getString(R.string.cancel)));
        DialogUtils.showOptionsDialog(this, optionList);
    }
}
