/*
 * Binds a comment item in one of three layouts chosen by getType(). setData first calls
 * super.setData so that mData holds the item. It then fills the parts every layout shares: avatar,
 * name, time, the optional image and the reply button. Only after that does it call the layout
 * method, which reads mData rather than taking a parameter. A type outside 0 to 2 gets only the
 * shared parts.
 */
package com.car.lanrovia.module.problem.holder;

import app.analytics.DataReportManager;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import problemitem.ProblemCommentItem;

public class ProblemCommentHolder extends BaseViewHolder<ProblemCommentItem> {
    private static final String TAG = ProblemCommentHolder.class.getSimpleName();
    private AppCompatImageView mAvatar;
    private TextView mName;
    private TextView mVipLevel;
    private TextView mContent;
    private TextView mSubContent;
    private TextView mSubMoreComment;
    private LinearLayout mSubContentRoot;
    private LinearLayout mContentRoot;
    private TextView mTime;
    private TextView mReplyComment;
    private NightRelativeLayout mRoot;

    private RoundedImageView mCommentImage;
    public ProblemCommentHolder(View view) {
        super(view);
        mAvatar = view.findViewById(R.id.avatar);
        mName = view.findViewById(R.id.name);
        mVipLevel = view.findViewById(R.id.vip_level);
        mContent = view.findViewById(R.id.content);
        mSubContent = view.findViewById(R.id.sub_content);
        mSubMoreComment = view.findViewById(R.id.sub_more_comment);
        mSubContentRoot = view.findViewById(R.id.sub_content_root);
        mContentRoot = view.findViewById(R.id.content_root);
        mTime = view.findViewById(R.id.time);
        mReplyComment = view.findViewById(R.id.reply_comment);
        mRoot = (NightRelativeLayout) view.findViewById(R.id.root);
        mCommentImage = view.findViewById(R.id.image);
    }

    /**
     * The detail layout takes its background from the item, sets a 15dp top and a 10dp bottom
     * margin, and lifts the line limit so the full text shows. The cast needs the root to be a
     * direct RecyclerView child; otherwise it throws ClassCastException.
     */
    private void setCommentDetailView(){
        mRoot.setBackground(mData.getBackgroundDrawable());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPxInt(mContext, 15);
        layoutParams.bottomMargin = ScreenUtils.dpToPxInt(mContext, 10);
        mRoot.setLayoutParams(layoutParams);
        mContent.setMaxLines(Integer.MAX_VALUE);
        if(TextUtils.isEmpty(mData.getContent())){
            mContent.setVisibility(View.GONE);
        }else{
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mData.getContent());
        }
        mSubContentRoot.setVisibility(View.GONE);
    }

    /**
     * In the list layout, tapping the row reports an analytics event and opens the comment detail
     * by getCommentId().
     */
    private void setCommentView(){
        if(TextUtils.isEmpty(mData.getContent())){
            mContent.setVisibility(View.GONE);
        }else{
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(mData.getContent());
        }
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReportManager.getInstance().newEvent().report(1915);
                ActivityJumper.openCommentDetail(((ProblemCommentItem)mData).getCommentId());
            }
        });
        if(!TextUtils.isEmpty(mData.getSubContent()) ){
            mSubContentRoot.setVisibility(View.VISIBLE);
            // Builds "name:  reply". For the name "ab" and the reply "ok", the text is "ab:  ok",
            // length 7. The blue name span covers 0 to 2. The span for the rest starts at 2 at
            // night but at 3 by day, so by day the colon keeps the view's own color.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mData.getSubUserName());
            spannableStringBuilder.append(":  ");
            spannableStringBuilder.append(mData.getSubContent());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3479FF)), 0,
                    mData.getSubUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if(NightModeConfig.isNightMode){
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_textview_night)),
                        mData.getSubUserName().length(), spannableStringBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_222222)),
                        mData.getSubUserName().length() + 1, spannableStringBuilder.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mSubContent.setText(spannableStringBuilder);
            // The "view more" line shows only when a sub-comment count string is present, and that
            // count goes into the string resource unchanged.
            if(!TextUtils.isEmpty(mData.getSubCommentCount())){
                mSubMoreComment.setVisibility(View.VISIBLE);
                mSubMoreComment.setText(mContext.getString(R.string.view_more_comment, mData.getSubCommentCount()));
            }else{
                mSubMoreComment.setVisibility(View.GONE);
            }
        }else{
            mSubContentRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the picture viewer on a one-item list holding this comment's image, starting at index
     * 0.
     */
    private void setImageClickEvent(){
        mCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(((ProblemCommentItem)mData).getImageUrl());
                ActivityJumper.showPictures(mContext, list, 0);
            }
        });
    }

    /**
     * The reply layout has no background and no line limit. Its text comes from a resource that
     * combines the replied-to user name and the content.
     */
    private void setSubCommentView(){
        mRoot.setBackground(null);
        mContent.setMaxLines(Integer.MAX_VALUE);
        String content = mContext.getString(R.string.comment_reply_comment, mData.getSubUserName(), mData.getContent());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The blue span starts one character before the first occurrence of the name and ends
        // right after it, so the character in front of the name in the formatted text is colored
        // too.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3479FF)),
                content.indexOf(mData.getSubUserName()) - 1 , content.indexOf(mData.getSubUserName()) + mData.getSubUserName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mContent.setText(spannableStringBuilder);
        mSubContentRoot.setVisibility(View.GONE);
    }

    @Override
    public void setData(final ProblemCommentItem data){
        super.setData(data);
        GlideImageLoader.loadAvatar(mAvatar, data.getAvatarUrl(), R.drawable.default_avatar);
        mName.setText(data.getUserName());
        if(!TextUtils.isEmpty(data.getCreateTime())){
            // The create time must be a numeric string that fits a long; otherwise Long.parseLong
            // throws NumberFormatException.
            mTime.setText(TimeUtils.getTime(Long.parseLong(data.getCreateTime()), TimeUtils.DATE_FORMAT_THIRD.get()));
        }else{
            mTime.setText("");
        }
        if(!TextUtils.isEmpty(data.getImageUrl())){
            mCommentImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mCommentImage, data.getImageUrl(), R.drawable.inquiry_failed_icon, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if(resource != null){
                        mCommentImage.setImageDrawable(resource);
                    }
                    return true;
                }
            });
            setImageClickEvent();
        }else{
            // The image view is hidden when getImageUrl() is null or empty.
            mCommentImage.setVisibility(View.GONE);
        }
        // Clearing the listener when the item has none stops a reused row from keeping a previous
        // item's reply handler.
        if(data.getReplyClickListener() != null){
            mReplyComment.setOnClickListener(data.getReplyClickListener());
        }else{
            mReplyComment.setOnClickListener(null);
        }
        // 0: comment in list, 1: comment detail, 2: sub comment
        if(data.getType() == 0){
            setCommentView();
        }else if(1 == data.getType()){
            setCommentDetailView();
        }else if(2 == data.getType()){
            setSubCommentView();
        }
    }
}
