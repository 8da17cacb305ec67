/*
 * Shows one comment and its replies as a paged list, with a reply box run by the inherited
 * mIssueRoot. For each page, getProblemDetail loads the comment by the id in the intent extra and
 * builds its item only on page 0. It then hands the same list to getSubCommentList, whose
 * SubCommentCallback appends the replies and delivers the list to the adapter's DataCallback. The
 * reply box is set up once from the first successful load, and a successful post through it
 * reloads the list and posts an RxBus event.
 */
package com.car.lanrovia.module.problem;

import app.analytics.DataReportManager;
import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.log2.LogUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.IssueCommentLayout;
import com.car.lanrovia.base.view.ItemDecoration;
import com.lanrovia.interfaces.data.CommentDetailData;
import com.lanrovia.interfaces.data.ProblemSubCommentListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.CommentDetailResult;
import com.customchad.library.adapter.base.DataCallback;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

import problemitem.ProblemCommentItem;

public class CommentDetailActivity extends BaseCommentActivity {
    private static final String TAG = "CommentDetailActivity";

    /**
     * Intent extra holding the comment id as a string; each request parses it with
     * Integer.valueOf, so a missing or non-numeric value throws NumberFormatException.
     */
    public static final String KEY_COMMENT_ID = "KEY_COMMENT_ID";
    /**
     * Set after the first page-0 load so mIssueRoot.init runs at most once, even when a refresh
     * loads page 0 again.
     */
    private boolean mInitOnce = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle(R.string.problem_comment_detail_title);
    }

    @Override
    protected ItemDecoration getItemDecoration() {
        // Dividers are drawn only for items of view type 2003, inset by 27dp, half a dp tall and
        // none above the first item; the colour is picked from the night-mode flag when the
        // decoration is built.
        return new ItemDecoration()
                .setDrawFirstDivide(false)
                .setItemViewType(2003)
                .setPadding(ScreenUtils.dpToPxInt(this, 27))
                .setDivider(NightModeConfig.isNightMode? getResources().getDrawable(R.color.night_divider_gray): getResources().getDrawable(R.color.gray_divide_color))
                .setDividerHeight(ScreenUtils.dpToPxInt(this, 0.5f));
    }

    @Override
    protected void getProblemDetail(final int page, final int pageSize, final DataCallback<ListItem> callback) {
        final CommentDetailData data = new CommentDetailData();
        data.problem_message_id = Integer.valueOf(getIntent().getStringExtra(KEY_COMMENT_ID));
        // When getCommentDetail returns false, the page is reported as failed and a network error
        // toast is shown.
        if (!RestApiAccessor.getCommentDetail(data, new RestApiAccessor.ResponseCallback<CommentDetailResult>() {
            @Override
            public void onSuccess(YSResponse<CommentDetailResult> response) {
                if (response.isSuccess()) {
                    // Raw list passed on to getSubCommentList; on page 0 it already holds the main
                    // comment when the replies are appended after it.
                    final List list = new ArrayList<>();
                    // The first page starts with the main comment itself
                    if (page == 0) {
                        final CommentDetailResult.CommentInfo comment_info = response.result.comment_info;
                        ProblemCommentItem item = new ProblemCommentItem();
                        item.setAvatar(comment_info.user_avatar)
                                .setSendId(comment_info.send_id)
                                .setSendUserName(comment_info.send_user_name)
                                .setCreateTime(comment_info.create_time)
                                .setContent(comment_info.content)
                                .setCommentId(comment_info.id)
                                .setVipGrade(comment_info.vip_grade)
                                .setBackgroundDrawable(NightModeConfig.isNightMode?getResources().getDrawable(R.drawable.night_contact_circle_bg):getResources().getDrawable(R.drawable.circle_blue_stroke_bg))
                                .setItemType(1)
                                .setReplyListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataReportManager.getInstance().newEvent().report(1922);
                                        // Draft type 1 targets the main comment itself and is
                                        // addressed to its author.
                                        mIssueRoot.setDraft(1, response.result.comment_info.problem_id,
                                                comment_info.id,
                                                comment_info.send_user_name,
                                                comment_info.send_id,
                                                true);
                                    }
                                });
                        // Only the first image is shown; a null or empty image list leaves the
                        // item without one.
                        if (comment_info.image_url != null && !comment_info.image_url.isEmpty()) {
                            item.setImageUrl(comment_info.image_url.get(0));
                        }


                        if (!mInitOnce) {
                            mInitOnce = true;
                            LogUtils.info(TAG, "onResponse: ");
                            mIssueRoot.init(CommentDetailActivity.this, 1,
                                    response.result.comment_info.problem_id,
                                    comment_info.id,
                                    comment_info.send_id,
                                    comment_info.send_user_name,
                                    new IssueCommentLayout.ResponseCallback<YSResponse<Object>>() {
                                        @Override
                                        public void onResponse(YSResponse<Object> response) {
                                            // A null response leaves the list as it is; otherwise
                                            // the adapter reloads from the start and RxBus
                                            // subscribers are told of the new reply.
                                            if (response != null) {
                                                mAdapter.showLoadingAndRefreshData();
                                                RxBus.get().post("ISSUE_SUB_SUCCESS", DefaultHolder.INSTANCE);
                                            }
                                        }
                                    });
                        }
                        list.add(item);
                    }

                    // Replies are fetched on every page, and on later pages the list starts empty.
                    getSubCommentList(list, response.result.comment_info.problem_id, page, pageSize, callback);
                } else {
                    // A response that is not a success takes the same path as a transport failure.
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int resultCode, String message) {
                // Result code 1001 only marks the page as failed and keeps the screen open; any
                // other code shows the server message and closes the screen.
                if (resultCode == 1001) {
                    callback.onLoadFailed();
                } else {
                    ToastUtil.toastText(message);
                    finish();
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        })) {
            callback.onLoadFailed();
            ToastUtil.toastText(R.string.net_work_error);
        }
    }

    private void getSubCommentList(final List<ListItem> list, final String problemId, final int page, final int pageSize, final DataCallback<ListItem> callback) {
        ProblemSubCommentListData data = new ProblemSubCommentListData();
        // Turns the item offset into a page number by integer division, e.g. page 20 with pageSize
        // 10 sends 2, and page 0 sends 0; pageSize must not be zero.
        data.pages = page/pageSize;
        data.problem_message_id = Integer.valueOf(getIntent().getStringExtra(KEY_COMMENT_ID));
        // When the request cannot be sent, the list built so far, which may hold only the main
        // comment, is still delivered so the page completes.
        if (!RestApiAccessor.getProblemSubCommentList(data, new SubCommentCallback(this, problemId, list, callback))) {
            callback.onDataLoaded(list);
            ToastUtil.toastText(R.string.net_work_error);
        }

    }


}
