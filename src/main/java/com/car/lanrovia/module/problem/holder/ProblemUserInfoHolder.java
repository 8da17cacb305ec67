/*
 * Binds the question-detail header: author avatar, name and time, a car description, question
 * text, optional maintenance text and a row of pictures. setData keeps the previously bound item
 * and compares its image URL list with the new one, so picture views are inflated and loaded again
 * only when the URLs differ in count, order or value. Each picture calls
 * ActivityJumper.showPictures with the whole list and its own index. Each picture is sized after
 * the content container has been laid out.
 */
package com.car.lanrovia.module.problem.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import problemitem.ProblemUserInfo;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.TimeUtils;
import com.talmedex.base.widget.RoundedImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public class ProblemUserInfoHolder extends BaseViewHolder<ProblemUserInfo> {
    private static final String TAG = "ProblemUserInfoHolder";

    private AppCompatImageView mAvatar;
    private TextView mUserName;
    private TextView mVipLevel;
    private TextView mTime;

    private TextView mContent;
    private TextView mCarName;

    private TextView mMaintainTitle;
    private TextView mMaintainContent;

    private LinearLayout mPictureRoot;
    private LinearLayout mProblemContentRoot;

    private RelativeLayout mRoot;

    public ProblemUserInfoHolder(View itemView) {
        super(itemView);
        mAvatar = itemView.findViewById(R.id.iv_problem_avatar);
        mUserName = itemView.findViewById(2131297324);
        mVipLevel = itemView.findViewById(R.id.tv_vip);
        mTime = itemView.findViewById(2131297325);

        mContent = itemView.findViewById(R.id.tv_problem_content);
        mMaintainTitle = itemView.findViewById(R.id.tv_maintain_title);
        mMaintainContent = itemView.findViewById(R.id.tv_maintain_content);
        mCarName = itemView.findViewById(R.id.tv_problem_car_name);

        mPictureRoot = itemView.findViewById(2131297316);
        mProblemContentRoot = itemView.findViewById(R.id.ll_problem_content_root);

        mRoot = itemView.findViewById(R.id.problem_user_info_root);

    }

    @Override
    public void setData(ProblemUserInfo data) {
        // Read before super.setData replaces mData; the null check below treats a null value as
        // the first bind.
        ProblemUserInfo oldProblemUserInfo = mData;
        super.setData(data);

        GlideImageLoader.load(mAvatar, data.getDetail().user_avatar, R.drawable.place_holder_avatar);
        mUserName.setText(data.getDetail().user_name);
        // create_time is parsed with Long.parseLong, so an empty or non-numeric value throws
        // NumberFormatException.
        mTime.setText(TimeUtils.getTime(Long.parseLong(mData.getDetail().create_time),
                TimeUtils.DATE_FORMAT_THIRD.get()));
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getDetail().car_brand_name)) {
            stringBuilder.append(data.getDetail().car_brand_name);
        }
        // A car type is added only after a platform. The id "-10000" shows the localized "other"
        // string instead of a type name; e.g. brand "A", platform "B" and that id give "A B "
        // followed by that string.
        if (!TextUtils.isEmpty(data.getDetail().car_platform_name)) {
            stringBuilder.append(" ").append(data.getDetail().car_platform_name);
            if (TextUtils.equals("-10000", data.getDetail().car_type_id)) {
                stringBuilder.append(" ").append(ApplicationUtils.getInstance().getApplication().getString(R.string.other));
            } else if (!TextUtils.isEmpty(data.getDetail().car_type_name)) {
                stringBuilder.append(" ").append(data.getDetail().car_type_name);
            }
        }
        mCarName.setText(stringBuilder.toString());
        mContent.setText(data.getDetail().content);
        // Title and body of the maintenance section are shown or hidden together.
        if (TextUtils.isEmpty(data.getDetail().maintenance_content)) {
            mMaintainContent.setVisibility(View.GONE);
            mMaintainTitle.setVisibility(View.GONE);
        } else {
            mMaintainContent.setVisibility(View.VISIBLE);
            mMaintainTitle.setVisibility(View.VISIBLE);
            mMaintainContent.setText(data.getDetail().maintenance_content);
        }
        // Pictures are rebuilt only when the image list differs from the previous data
        boolean isSame = false;
        // isSame ends true only when an old item exists, both lists have the same non-empty size
        // and every URL matches at the same index; TextUtils.equals counts two nulls as equal.
        // size() is called on both lists, so image_url must be non-null.
        if (oldProblemUserInfo == null) {
            isSame = false;
        } else if (oldProblemUserInfo.getDetail().image_url.size() == data.getDetail().image_url.size() && !oldProblemUserInfo.getDetail().image_url.isEmpty()) {
            for (int i = 0; i < mData.getDetail().image_url.size(); i++) {
                if (!TextUtils.equals(oldProblemUserInfo.getDetail().image_url.get(i), data.getDetail().image_url.get(i))) {
                    isSame = false;
                    break;
                } else isSame = true;
            }
        } else {
            isSame = false;
        }
        // A rebuild removes all picture views first; an empty new list leaves none.
        if (!isSame) {
            mPictureRoot.removeAllViews();
            // This copy is shared by every click handler, so the viewer receives the full list
            // together with the tapped index.
            ArrayList<String> imageList = new ArrayList<>(data.getDetail().image_url);
            for (int i = 0; i < data.getDetail().image_url.size(); i++) {
                final int index = i;
                // Inflated with no parent, so the view's size is set in code below.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_image_layout, null);
                RoundedImageView imageView = view.findViewById(R.id.banner_image);
                // The failure callback sets the placeholder itself and returns true, which skips
                // Glide's own failure handling; on success the drawable is likewise set by hand.
                GlideImageLoader.loadWithListener(imageView, data.getDetail().image_url.get(i), R.drawable.place_holder_square, new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (null != resource) {
                            imageView.setImageDrawable(resource);
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setImageResource(R.drawable.place_holder_square);
                        return true;
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumper.showPictures(mContext, imageList, index);
                    }
                });
                mPictureRoot.addView(view);
                // One post per picture, run after layout so the container width is known. Height
                // is 4/9 of the inner width, e.g. a 1000px width with 20px padding on each side
                // gives 960 x 426px, plus a 10dp bottom margin.
                mProblemContentRoot.post(() -> {
                    int width = mProblemContentRoot.getWidth() - mProblemContentRoot.getPaddingStart() - mProblemContentRoot.getPaddingEnd();
                    int height = width * 4 / 9;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                    layoutParams.bottomMargin = ScreenUtils.dpToPxInt(mContext, 10);
                    imageView.setLayoutParams(layoutParams);
                });
                imageView.setCornerRadius(ScreenUtils.dpToPx(mContext, 8));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

        }

    }
}
