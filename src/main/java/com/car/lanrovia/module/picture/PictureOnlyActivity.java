/*
 * Shows one image full screen from a URL passed in the launch intent, and lets the user save it.
 * The static getIntent overloads build the launch intent, and initView reads those same extras
 * back through the activity's own getIntent(). Glide loads the image, and a default icon is used
 * on failure. Tapping the right-hand text or long-pressing the image turns the shown drawable into
 * a bitmap and gives it to PictureSaver. Permission results are passed on to that saver.
 */
package com.car.lanrovia.module.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.picture.PictureSaver;

import java.util.List;

public class PictureOnlyActivity extends BaseActivity {
    /**
     * Extra that holds the URL of the image to show.
     */
    private static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";

    /**
     * Extra whose value replaces the save button's label.
     */
    public static final String KEY_PICTURE_SAVE = "KEY_PICTURE_SAVE";

    private NightImageView mLeftImg;
    private NightTextView mMidTitle;
    private NightTextView mRightText;
    private NightImageView mOnlyImageView;

    private PictureSaver mSavePictureManager;

    /**
     * A null context falls back to the application context. FLAG_ACTIVITY_NEW_TASK is added
     * because starting an activity from a non-activity context requires it.
     */
    public static Intent getIntent(@Nullable Context context) {
        if (context == null) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        Intent intent = new Intent(context, PictureOnlyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getIntent(@Nullable Context context, String imageUrl) {
        if (context == null) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        Intent intent = new Intent(context, PictureOnlyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        return intent;
    }

    /**
     * The third argument does not change where the picture is saved; initView shows it as the
     * right-hand button's text.
     */
    public static Intent getIntent(@Nullable Context context, String imageUrl, String picturePathSave) {
        if (context == null) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        Intent intent = new Intent(context, PictureOnlyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_PICTURE_SAVE, picturePathSave);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_only);
        initView();
        registerListener();
    }

    private void initView() {
        mLeftImg = findViewById(R.id.left_img);

        mMidTitle = findViewById(R.id.mid_title);
        mMidTitle.setText(R.string.common_share);

        mRightText = findViewById(R.id.right_text);
        mRightText.setText(R.string.save);
        // Without this extra, the button keeps its default "save" label.
        if (getIntent().hasExtra(KEY_PICTURE_SAVE)) {
            mRightText.setText(getIntent().getStringExtra(KEY_PICTURE_SAVE));
        }

        mOnlyImageView = findViewById(R.id.only_image_view);

        mSavePictureManager = new PictureSaver(this);

        // Stays empty when no URL extra was given, so the load falls through to the failure path.
        String imageUrl = "";
        if (getIntent().hasExtra(KEY_IMAGE_URL)) {
            imageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        }
        // Both listener callbacks return true, so Glide leaves the view alone and these callbacks
        // set the image themselves, using the default icon for a failed or null result.
        GlideImageLoader.load(mOnlyImageView, imageUrl, R.drawable.icon_default, true, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mOnlyImageView.setImageResource(R.drawable.icon_default);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    mOnlyImageView.setImageDrawable(resource);
                } else {
                    mOnlyImageView.setImageResource(R.drawable.icon_default);
                }
                return true;
            }
        });
    }

    private void registerListener() {
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A BitmapDrawable gives its bitmap directly; any other drawable type is drawn into one.
                Bitmap bitmap = getImageBitmap();
                mSavePictureManager.save(bitmap);
            }
        });
        mOnlyImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Bitmap bitmap = getImageBitmap();
                mSavePictureManager.save(bitmap);
                // Returning false leaves the long press unconsumed after the save is started.
                return false;
            }
        });
    }

    private Bitmap getImageBitmap() {
        Drawable drawable = mOnlyImageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports a value of 0 or less, so the view's size is
        // used instead; for example, -1 in a 1080x720 view gives a 1080x720 bitmap.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : mOnlyImageView.getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : mOnlyImageView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The old bounds are restored after drawing so that rendering into the bitmap does not
        // move or resize the drawable shown on screen.
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Grants are handed to the saver along with their request code.
        mSavePictureManager.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial only shows a toast, and nothing is saved.
        ToastUtil.toastText(getString(R.string.common_no_file_permission_message));
    }
}
