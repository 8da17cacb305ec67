/*
 * Binds one system message to a list row: it shows the message text and its formatted creation
 * time, optionally shows the first attached image at a size worked out from the row width, and
 * routes taps. The constructor looks up the views once and makes the text copyable by long press.
 * setData runs on every bind; it sets the row click listener each time, and sets the image click
 * listener only when there is an image. An image tap opens PictureOnlyActivity from the current
 * top activity, and a row tap reports an analytics event before handing the item's type and
 * parameter to BannerJumpManager.
 */
package com.car.lanrovia.module.problem.holder;

import app.analytics.DataReportManager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.picture.PictureOnlyActivity;
import com.lanrovia.interfaces.result.SystemMessageListResult;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.widget.RoundedImageView;

import dialog.BannerJumpManager;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.List;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import message.SystemMessageMapper;

public class SystemMessageHolder extends BaseViewHolder<SystemMessageMapper> {

    private static final String TAG = "SystemMessageHolder";
    private TextView mContent;
    private TextView mTime;
    private LinearLayout mRoot;
    private RoundedImageView mCommentImage;

    public SystemMessageHolder(View itemView) {
        super(itemView);

        mContent = itemView.findViewById(R.id.tv_system_message_content);
        mTime = itemView.findViewById(R.id.tv_system_message_time);
        mRoot = itemView.findViewById(R.id.ll_root);
        mCommentImage = (RoundedImageView) itemView.findViewById(R.id.iv_comment_image);
        // Returning true consumes the long press, so no ordinary click follows it on the text.
        mContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText(mContent.getText());
                return true;
            }
        });
    }

    /**
     * imageUrl is final so the anonymous listener can capture it; each call replaces the listener
     * left by an earlier bind of this recycled row.
     */
    private void setImageClickEvent(final String imageUrl) {
        mCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = PictureOnlyActivity
                        .getIntent(ApplicationUtils.getInstance().getTopActivity(), imageUrl, "保存");
                ApplicationUtils.getInstance().getTopActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void setData(SystemMessageMapper dataHub) {
        super.setData(dataHub);
        SystemMessageListResult.SystemMessage item = dataHub.getSystemMessage();
        mContent.setText(item.content);
        // create_time holds a numeric string that is parsed to a long before formatting; a
        // non-numeric value would make parseLong throw. A null or empty value clears the field, so
        // a recycled row does not keep the previous item's time.
        if (!TextUtils.isEmpty(item.create_time)) {
            mTime.setText(TimeUtils.getTime(Long.parseLong(item.create_time), TimeUtils.DATE_FORMAT_THIRD.get()));
        } else {
            mTime.setText("");
        }

        // image_url is a list, and only its first entry is shown and used for the click.
        if (item.image_url != null && !item.image_url.isEmpty()) {
            mCommentImage.setVisibility(View.VISIBLE);
            // Posted because the root's width is known only after layout. Example: a root of
            // 1080px with 40px padding on each side and 10dp at density 3 (30px) gives
            // (1080-40-40-30)/2 = 485px wide and 485*4/9 = 215px tall (integer division).
            mRoot.post(new Runnable() {
                @Override
                public void run() {
                    int width = (mRoot.getWidth() - mRoot.getPaddingStart() - mRoot.getPaddingEnd() - ScreenUtils.dpToPxInt(mContext, 10)) / 2;
                    mCommentImage.getLayoutParams().width = width;
                    int height = mCommentImage.getLayoutParams().width * 4 / 9;
                    mCommentImage.getLayoutParams().height = height;
                }
            });
            GlideImageLoader.loadImage(mCommentImage, item.image_url.get(0), R.drawable.pic_default_grid_1, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                // Returning true tells Glide the result was handled here, so the drawable is set
                // manually; onLoadFailed returns false so Glide still handles failures itself.
                @Override
                public boolean onResourceReady(Drawable noticeImageResource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (noticeImageResource != null) {
                        mCommentImage.setImageDrawable(noticeImageResource);
                    }
                    return true;
                }
            });
            setImageClickEvent(item.image_url.get(0));
        } else {
            // The earlier image listener may remain, but a GONE view receives no taps.
            mCommentImage.setVisibility(View.GONE);
        }

        // The second argument to handleJump is always an empty string here.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataReportManager.getInstance().newEvent().report(1718);
                BannerJumpManager.handleJump(item.type, "", item.parameter);

            }
        });


    }


}
