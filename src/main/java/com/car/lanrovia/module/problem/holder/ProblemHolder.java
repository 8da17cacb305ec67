/*
 * Binds one question row whose layout and actions depend on ProblemItem.getType(). setData first
 * fills the fields every type shares: car name, question text, up to two thumbnails, creation time
 * and the image row background. It then hands off to one state method that sets visibility, answer
 * count, user name and click handlers for that screen. Click handlers read mData when tapped, so
 * they act on whatever item is bound at that moment. Delete and uncollect go through
 * ProblemManager and, on a non-null response, post an RxBus event carrying the adapter position.
 */
package com.car.lanrovia.module.problem.holder;

import app.analytics.DataReportManager;
import app.data.IntValueBuilder;
import app.problem.ProblemManager;
import item.ProblemItem;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.response.YSResponse;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import java.util.List;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

/**
 * View references are found once in the constructor, except the answer-only views, which
 * onAnswerState looks up.
 */
public class ProblemHolder extends BaseViewHolder<ProblemItem> {
    private static final String TAG = "ProblemHolder";
    /**
     * Answer counts at or above this cap are shown as the cap followed by "+".
     */
    private static final int MAX_ANSWER_COUNT = 1000;

    private TextView mName;
    private AppCompatImageView mCancelCollection;
    private TextView mContent;
    private ImageView mAnswerImage;

    private LinearLayout mImageRoot;
    private RoundedImageView mFirstImage;
    private RoundedImageView mSecondImage;

    private TextView mUserName;
    private AppCompatImageView mProblemIcon;

    private ConstraintLayout mAnswerRoot;
    private TextView mAnswerContent;

    private TextView mTime;
    private TextView mAnswer;
    private TextView mEdit;
    private TextView mDelete;
    private RelativeLayout mProblemRoot;

    /**
     * mAnswerRoot, mAnswerContent and mAnswerImage are not looked up here and stay null until a
     * type 2 bind.
     */
    public ProblemHolder(View itemView) {
        super(itemView);
        mProblemRoot = itemView.findViewById(R.id.problem_root);
        mUserName = itemView.findViewById(R.id.tv_nick_name);
        mProblemIcon = itemView.findViewById(R.id.iv_problem);
        mName = itemView.findViewById(R.id.tv_problem_name);
        mCancelCollection = itemView.findViewById(R.id.iv_cancel_collect_problem);
        mContent = itemView.findViewById(R.id.tv_problem_content);
        mImageRoot = itemView.findViewById(R.id.ll_image_root);
        mFirstImage = itemView.findViewById(R.id.iv_first_image);
        mSecondImage = itemView.findViewById(R.id.iv_second_image);
        mTime = itemView.findViewById(R.id.tv_time);
        mAnswer = itemView.findViewById(R.id.tv_answer_nums);
        mEdit = itemView.findViewById(R.id.tv_edit);
        mDelete = itemView.findViewById(R.id.tv_delete);
    }

    @Override
    public void setData(ProblemItem item) {
        super.setData(item);

        // Brand and platform are joined with one space. With only a platform the text starts with
        // that space, e.g. an empty brand and platform "P" give " P"; with neither, the text is
        // empty.
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(item.getInfo().car_brand_name)) {
            stringBuilder.append(item.getInfo().car_brand_name);
        }
        if (!TextUtils.isEmpty(item.getInfo().car_platform_name)) {
            stringBuilder.append(" ").append(item.getInfo().car_platform_name);
        }
        mName.setText(stringBuilder.toString());
        mContent.setText(item.getInfo().content);

        // A null or empty list hides the whole image row. Otherwise the first URL goes to the
        // first slot and a second URL, if present, to the second; further URLs are ignored.
        List<String> imageUrls = item.getInfo().image_url;

        if (imageUrls == null || imageUrls.isEmpty()) {
            mImageRoot.setVisibility(View.GONE);
        } else {
            mImageRoot.setVisibility(View.VISIBLE);
            // The height is set after layout so that getWidth() returns a measured value: half of
            // the width left after a 10dp gap, times 4/9. Example: a 1000px width with 10dp = 30px
            // gives (970 * 4 / 2) / 9 = 215px under integer division.
            mImageRoot.post(() -> {

                mImageRoot.getLayoutParams().height = (mImageRoot.getWidth() - ScreenUtils.dpToPxInt(mContext, 10)) * 4 / 2 / 9;

            });

            // Returning true from onResourceReady tells Glide the listener has handled the result,
            // so the drawable is set here by hand; returning false from onLoadFailed leaves
            // failure handling to Glide.
            GlideImageLoader.loadWithListener(mFirstImage, imageUrls.get(0), R.drawable.place_holder_square, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (null != resource) {
                        mFirstImage.setImageDrawable(resource);
                    }
                    return true;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            });
            if (imageUrls.size() > 1) {
                GlideImageLoader.loadWithListener(mSecondImage, imageUrls.get(1), R.drawable.place_holder_square, new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (null != resource) {
                            mSecondImage.setImageDrawable(resource);
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });
            } else {
                // With a single URL the second slot is cleared, so a reused holder does not keep
                // an earlier item's picture there.
                mSecondImage.setImageDrawable(null);
            }
        }
        // create_time must be a numeric timestamp string. An empty value clears mTime.
        if (!TextUtils.isEmpty(mData.getInfo().create_time)) {
            mTime.setText(TimeUtils.getTime(Long.parseLong(mData.getInfo().create_time),
                    TimeUtils.DATE_FORMAT_THIRD.get()));
        } else {
            mTime.setText("");
        }

        // The global night-mode flag is read on every bind; onAnswerState replaces this background
        // again for type 2.
        if (NightModeConfig.isNightMode) {
            mImageRoot.setBackgroundResource(2131232345);
        } else {
            mImageRoot.setBackgroundResource(R.drawable.shape_dark_bg);
        }

        // Type selects the screen, matching the index labels used below: 0 Community, 1
        // MyQuestion, 2 MyAnswer, 3 MyFavorite, 4 SearchResult, 5 AllQuestion. Any other value
        // runs no state method, so this call sets no click handlers.
        if (item.getType() == 1) {
            onProblemState();
        } else if (item.getType() == 2) {
            onAnswerState();
        } else if (item.getType() == 3) {
            onCollectionState();
        } else if (item.getType() == 4) {
            onSearchState();
        } else if (item.getType() == 5) {
            onAllProblemState();
        } else if (item.getType() == 0) {
            onCommunityState();
        }
    }

    /**
     * Shows answer count and user name. A tap reports event 1907 with the question id and index
     * "Community", then opens the detail screen.
     */
    private void onCommunityState() {
        setAnswerCount();
        setUserName();
        mProblemRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "Community")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    /**
     * Own-question rows hide the answer count, icon and user name and show edit and delete actions
     * instead.
     */
    private void onProblemState() {
        mAnswer.setVisibility(View.GONE);
        mEdit.setVisibility(View.VISIBLE);
        mDelete.setVisibility(View.VISIBLE);
        mProblemIcon.setVisibility(View.GONE);
        mUserName.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTime.getLayoutParams();
        // For this verb RelativeLayout treats any non-zero subject as true, so passing the view's
        // id simply switches ALIGN_PARENT_START on for the time.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, mTime.getId());
        mEdit.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1721);
            ActivityJumper.openEditAsk(mData.getInfo().id);
        });
        // Delete asks for confirmation first. Cancelling does nothing, and a null response shows
        // no toast and posts no event.
        mDelete.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1722);
            final int position = getAdapterPosition();
            DialogUtils.showWarnDialog(new DialogUtils.ConfirmCallback() {
                @Override
                public void onConfirm(AlertDialog dialog, boolean isCancel) {
                    if (!isCancel) {
                        ProblemManager.getInstance().deleteProblem(mData.getInfo().id, new ProblemManager.ProblemCallback<YSResponse<Object>>() {
                            @Override
                            public void onResult(YSResponse<Object> data, int recode) {
                                if (data != null) {
                                    ToastUtil.toastText(R.string.delete_success);
                                    // The adapter position is read when delete was tapped, not
                                    // when the response arrives.
                                    RxBus.get().post("DELETE_SUCCESS", new IntValueBuilder().setValue(position));
                                }
                            }
                        });
                    }
                }
            });
        });
        // Each tap reports two events: 1720 alone, then 1907 with the question id and index
        // "MyQuestion".
        mProblemRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1720);
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "MyQuestion")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    private void onAllProblemState() {
        setAnswerCount();
        setUserName();
        mProblemRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "AllQuestion")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    /**
     * Answer rows show the user's answer text and its first image below the question, with their
     * own backgrounds and time alignment.
     */
    private void onAnswerState() {
        // Because these views are looked up here, only type 2 binds need them in the layout; they
        // are found again on every type 2 bind.
        mAnswerRoot = itemView.findViewById(R.id.cl_answer_root);
        mAnswerContent = itemView.findViewById(R.id.tv_content);
        mAnswerImage = itemView.findViewById(R.id.iv_image);
        mAnswerContent.setText(mData.getInfo().answer_content);
        //设置暗黑模式
        mProblemRoot.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.bg_diy_game_item : R.drawable.shape_search_bg);
        if (NightModeConfig.isNightMode) {
            mImageRoot.setBackgroundResource(R.drawable.bg_diy_game_item);
        } else {
            mImageRoot.setBackgroundResource(R.drawable.shape_home_banner_label_bg);
        }

        List<String> answerImage = mData.getInfo().answer_image_url;

        // Only the first answer image is shown; a null or empty list hides the view.
        if (answerImage != null && !answerImage.isEmpty()) {
            mAnswerImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadWithListener(mAnswerImage, answerImage.get(0), R.drawable.place_holder_square, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (null != resource) {
                        mAnswerImage.setImageDrawable(resource);
                    }
                    return true;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            });
        } else {
            mAnswerImage.setVisibility(View.GONE);
        }
        mProblemIcon.setVisibility(View.GONE);
        mUserName.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTime.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, mTime.getId());
        setAnswerCount();
        // Here the tap target is the answer block, not the whole row; it reports 1724 and then
        // 1907 with index "MyAnswer".
        mAnswerRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1724);
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "MyAnswer")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    private void onCollectionState() {
        setAnswerCount();
        setUserName();
        // Favourite rows also show the cancel-collection icon.
        mCancelCollection.setVisibility(View.VISIBLE);
        // Reports event 1727 and asks for confirmation; cancelling the dialog sends nothing, and a
        // null response posts no event.
        mCancelCollection.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1727);
            final int position = getAdapterPosition();
            DialogUtils.showAlert(new DialogUtils.ConfirmCallback() {
                @Override
                public void onConfirm(AlertDialog dialog, boolean isCancel) {
                    if (!isCancel) {
                        // The cancel dialog calls uncollectProblem. A non-null response posts
                        // "CANCEL_COLLECTION_SUCCESS" with the adapter position, read when the
                        // cancel button was tapped.
                        ProblemManager.getInstance().uncollectProblem(mData.getInfo().id, new ProblemManager.ProblemCallback<YSResponse<Object>>() {
                            @Override
                            public void onResult(YSResponse<Object> data, int recode) {
                                if (data != null) {
                                    RxBus.get().post("CANCEL_COLLECTION_SUCCESS", new IntValueBuilder().setValue(position));
                                }
                            }
                        });
                    }
                }
            });
        });
        // Reports 1726, then 1907 with index "MyFavorite", before opening the detail screen.
        mProblemRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1726);
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "MyFavorite")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    /**
     * Search rows report 1904 and then 1907 with index "SearchResult" on tap.
     */
    private void onSearchState() {
        setAnswerCount();
        setUserName();
        mProblemRoot.setOnClickListener(v -> {
            DataReportManager.getInstance().newEvent().track(1904);
            DataReportManager.getInstance().newEvent()
                    .addParam("QuestionID", mData.getInfo().id)
                    .addParam("index", "SearchResult")
                    .track(1907);
            ActivityJumper.openProblemDetail(mData.getInfo().id);
        });
    }

    /**
     * answer_count is parsed as a decimal int, so a null or non-numeric value throws
     * NumberFormatException. Examples: "1500" shows the count string with "1000+", "37" shows
     * "37", and "0" or a negative value shows the no-answers text.
     */
    private void setAnswerCount() {
        int count = Integer.parseInt(mData.getInfo().answer_count);
        if (count >= MAX_ANSWER_COUNT) {
            mAnswer.setText(mContext.getString(R.string.answer_nums, MAX_ANSWER_COUNT + "+"));
        } else if (count > 0) {
            mAnswer.setText(mContext.getString(R.string.answer_nums, String.valueOf(count)));
        } else {
            mAnswer.setText(R.string.is_answerless);
        }
    }

    /**
     * The text is set at once, but the width cap is applied after layout, when the root width and
     * the measured widths of time and answer count are known. Example: root 1080px, paddings
     * 30+30, time end padding 0, icon margins 10+10, time 200px and answer 150px give
     * 1080-60-0-20-200-150 = 650px.
     */
    private void setUserName() {
        mProblemRoot.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProblemIcon.getLayoutParams();
            mUserName.setMaxWidth(mProblemRoot.getWidth() - mProblemRoot.getPaddingStart() - mProblemRoot.getPaddingEnd() - mTime.getPaddingEnd() - layoutParams.leftMargin - layoutParams.rightMargin
                    - ScreenUtils.getViewMeasuredWidth(mTime) - ScreenUtils.getViewMeasuredWidth(mAnswer));
        });
        mUserName.setText(mData.getInfo().user_name);
    }
}
