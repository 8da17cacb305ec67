/*
 * Binds an interactive message to a list row. setData fills in the body text, the quoted original
 * content and the time. It then hands off to setProblemView or setCommentView, chosen by message
 * type, to write the sender line and the row's click target. Last, it lays out up to two
 * thumbnails loaded through GlideImageLoader, and each thumbnail opens the picture viewer at its
 * own index over the full image list. Every branch sets both the shown and the hidden state of a
 * view, because the holder is reused for other messages.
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

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.result.InteractiveMessageListResult;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.widget.RoundedImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import message.InteractiveMessageItem;

public class InteractiveMessageHolder extends BaseViewHolder<InteractiveMessageItem> {
    private static final String TAG = InteractiveMessageHolder.class.getSimpleName();
    private TextView mName;
    private TextView mContent;
    private TextView mOldContent;
    private TextView mTime;
    private LinearLayout mRoot;

    private LinearLayout mImageRoot;
    private RoundedImageView mFirstImage;
    private RoundedImageView mSecondImage;
    public InteractiveMessageHolder(View view) {
        super(view);
        mName = view.findViewById(R.id.interactive_message_name);
        mContent = view.findViewById(R.id.interactive_message_content);
        mOldContent = view.findViewById(R.id.interactive_message_interaction_content);
        mTime = view.findViewById(R.id.interactive_message_time);
        mRoot = view.findViewById(R.id.interactive_message_root);

        mImageRoot = view.findViewById(R.id.interactive_message_image_root);
        mFirstImage = view.findViewById(R.id.interactive_message_first_image);
        mSecondImage = view.findViewById(R.id.interactive_message_second_image);

    }

    /**
     * The title is formatted from a string resource with the sender name. The blue span covers the
     * first send_user_name.length() characters, so it marks the name only while that resource
     * begins with it. Tapping anywhere on the row opens the comment detail for interaction_id.
     */
    private void setCommentView(final InteractiveMessageListResult.InteractiveMessage message){
        String title = mContext.getString(R.string.n_comment_your_comment, message.send_user_name);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3479FF)),
                0, message.send_user_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mName.setText(spannableStringBuilder);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumper.openCommentDetail(message.interaction_id);
            }
        });
    }

    /**
     * Each click copies the URL list into a new ArrayList and opens the picture viewer at
     * position: 0 for the first thumbnail, 1 for the second.
     */
    private void setImageClickEvent(View view, final List<String> imageUrls, final int position){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(imageUrls);
                ActivityJumper.showPictures(mContext, list, position);
            }
        });
    }

    private void setProblemView(final InteractiveMessageListResult.InteractiveMessage message){
        String title = mContext.getString(R.string.n_comment_your_question, message.send_user_name);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3479FF)),
                0, message.send_user_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mName.setText(spannableStringBuilder);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports an analytics event carrying the question id and this screen as its
                // source, then opens the problem detail.
                DataReportManager.getInstance().newEvent().
                        addParam("QuestionID", message.interaction_id).
                        addParam("index", "InteractiveMessage").
                        report(1907);
                ActivityJumper.openProblemDetail(message.interaction_id);
            }
        });
    }

    @Override
    public void setData(InteractiveMessageItem data) {
        super.setData(data);
        final InteractiveMessageListResult.InteractiveMessage message = data.getMessage();
        if(TextUtils.isEmpty(message.content)){
            mContent.setVisibility(View.GONE);
        }else{
            mContent.setText(message.content);
            mContent.setVisibility(View.VISIBLE);
        }
        // When the original interaction has no text but has images, a generic picture label is
        // shown instead. Otherwise interaction_content is shown even when it is empty, which
        // clears any text left from a previous bind.
        if(TextUtils.isEmpty(message.interaction_content) && message.interaction_image_url != null && !message.interaction_image_url.isEmpty()){
            mOldContent.setText(R.string.picture);
        }else{
            mOldContent.setText(message.interaction_content);
        }
        //problem;
        if(TextUtils.equals("0", message.type)){
            setProblemView(message);
        }else{
            // Any type other than "0", including null, is treated as a comment.
            setCommentView(message);
        }
        if(!TextUtils.isEmpty(message.create_time)){
            // create_time is parsed as a long timestamp, and a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            mTime.setText(TimeUtils.getTime(Long.parseLong(message.create_time), TimeUtils.DATE_FORMAT_THIRD.get()));
        }else{
            mTime.setText("");
        }
        if(message.image_url != null && !message.image_url.isEmpty()){
            mImageRoot.setVisibility(View.VISIBLE);
            // The height is set in a posted Runnable so it runs after layout, when getWidth()
            // returns the measured width; read now, the width could still be 0. Example: a row
            // 1000px wide with a 10dp gap of 30px gives (970 * 4) / 2 / 9 = 215px.
            mImageRoot.post(new Runnable() {
                @Override
                public void run() {
                    // two images side by side, each with a 9:4 width to height ratio
                    mImageRoot.getLayoutParams().height = ((mImageRoot.getWidth() - ScreenUtils.dpToPxInt(mContext, 10)) * 4) / 2 / 9;
                }
            });
            final List<String> imageUrls = message.image_url;
            // Only the first URL is read here, and an empty list never reaches this point because
            // of the isEmpty check above.
            GlideImageLoader.loadImage(mFirstImage, imageUrls.get(0), R.drawable.inquiry_failed_icon, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if(resource != null){
                        mFirstImage.setImageDrawable(resource);
                    }
                    return true;
                }
            });
            setImageClickEvent(mFirstImage, imageUrls, 0);
            if(imageUrls.size() > 1){
                mSecondImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(mSecondImage, imageUrls.get(1), R.drawable.inquiry_failed_icon, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(resource != null){
                            mSecondImage.setImageDrawable(resource);
                        }
                        return true;
                    }
                });
                setImageClickEvent(mSecondImage, imageUrls, 1);
            }else{
                // INVISIBLE rather than GONE keeps the second slot's space in the layout when the
                // message has only one image.
                mSecondImage.setVisibility(View.INVISIBLE);
            }
        }else{
            // The image row is hidden entirely when image_url is null or empty.
            mImageRoot.setVisibility(View.GONE);
        }
    }
}
