/*
 * Shows one ticket photo full screen and closes when the picture is tapped. onCreate sets the
 * layout and then initView reads the TicketPhoto from the intent. A non-empty local path is
 * decoded from disk by getImage. Otherwise the display URL is loaded through the image loader
 * behind a progress dialog, which is hidden by either load callback or by onStop.
 */
package com.car.cartechpro.saas.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.car.cartechpro.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;
import com.talmedex.base.GlideHelper.GlideImageLoader;

import app.log2.LogUtils;

import java.io.File;
import java.io.FileInputStream;

public class PictureDetailActivity  extends BaseActivity {

    /**
     * Intent extra key; the value must be a Serializable TicketPhoto, as
     * SaasCameraBaseActivity.pictureManagerDidCheckDetail puts it.
     */
    public final static String TICKET_PHOTO_KEY  = "TICKET_PHOTO_KEY";
    private ImageView mImageView;
    private TicketPhoto mPhoto;
    private void initView(){
        mPhoto = (TicketPhoto) getIntent().getSerializableExtra(TICKET_PHOTO_KEY);
        mImageView  = findViewById(R.id.atv_picture_details);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Photos built after an upload in SaasCameraBaseActivity carry localPath, so they show
        // from disk without a download; other photos go through display_url.
        if(!TextUtils.isEmpty(mPhoto.localPath)) {

            mImageView.setImageBitmap(getImage(mPhoto.localPath));
        }else {

            DialogUtils.showProgress( this);
            GlideImageLoader.loadImage( mImageView, mPhoto.display_url,R.drawable.ss_cartech_bg, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    DialogUtils.hideProgress( );
                    // Returning false lets the loader's target handle the failure in its usual
                    // way.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if(resource!=null){
                        mImageView.setImageDrawable(resource);
                    }
                    DialogUtils.hideProgress( );
                    // Returning true tells Glide the listener consumed the resource, which is why
                    // the drawable is set on the view by hand just above.
                    return true;
                }
            } );
        }
    }

    /**
     * Decodes the whole file at its full size; returns null when the file is missing or decoding
     * throws, and setImageBitmap(null) then leaves the view empty.
     */
    public Bitmap getImage(String path) {
        Bitmap bitmap = null;
        File file = new File(path);
        if (!file.exists()) // 不存在，退出加载
        {
            return null;
        }

        try {
            FileInputStream fis = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(fis);

            fis.close();
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saas_deatil_picture);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a progress dialog still showing if the activity stops before a Glide callback
        // arrives.
        DialogUtils.hideProgress( );
    }
}
