/*
 * Shows the details of one function passed in the intent extra COMMON_HIDDEN_FUNCTION_INFO: its
 * name, its summary and a column of description images. onCreate reads the extra and fills the
 * texts. loadDescImages then adds one ImageView per image URL in list order and loads each bitmap
 * asynchronously, fitting it to the display width when it arrives.
 */
package com.car.cartechpro.cartech.module.flash.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.transition.Transition;
import com.car.cartechpro.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.lanrovia.interfaces.JHB.result.CarFuncListResult;
import com.talmedex.base.image.BitmapTarget;
import com.talmedex.base.image.ImageLoader;

public class CarTechFuncMoreDetailActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView nameText;
    private TextView summaryText;
    private LinearLayout descContainer;

    private CarFuncListResult.CommonHiddenFunctionInfo functionInfo;
    private float density;
    private int marginPx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_func_more_detail);

        titleBar = findViewById(R.id.custom_title_bar);
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitle("功能详情");

        descContainer = findViewById(R.id.desc_container);

        nameText = findViewById(R.id.func_name);
        summaryText = findViewById(R.id.func_note);

        density = getResources().getDisplayMetrics().density;
        // A 1dp gap in pixels, used as the bottom margin under each loaded image; density 3.0
        // gives 3px.
        marginPx = (int) (density * 1.0f);

        // A missing extra leaves the texts empty; an extra of another type throws on the cast, the
        // exception is only printed, and the screen stays empty the same way.
        try {
            Intent intent = getIntent();
            functionInfo = (CarFuncListResult.CommonHiddenFunctionInfo) intent.getSerializableExtra("COMMON_HIDDEN_FUNCTION_INFO");

            if (functionInfo != null) {
                nameText.setText(functionInfo.getName());
                summaryText.setText(functionInfo.getSummary());
                loadDescImages();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null or empty desc list adds no views. All views are added before any load starts, so
     * images keep list order whichever download finishes first, and a view stays empty until its
     * bitmap arrives.
     */
    private void loadDescImages() {
        if (functionInfo.getDesc() == null || functionInfo.getDesc().size() <= 0) {
            return;
        }

        for (String url:functionInfo.getDesc()) {
            ImageView imageView = new ImageView(this);
            imageView.setTag(url);
            descContainer.addView(imageView);
        }

        for (int i = 0; i < functionInfo.getDesc().size(); i++) {
            String url = functionInfo.getDesc().get(i);
            ImageLoader.loadBitmap(this, url, new BitmapTarget() {
                @Override
                public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                    // With duplicate URLs, each callback fills the first view carrying that tag
                    // that has no image yet.
                    for (int i = 0; i < descContainer.getChildCount(); i++) {
                        ImageView imageView = (ImageView) descContainer.getChildAt(i);
                        if (imageView.getTag().equals(url) && imageView.getDrawable() == null) {
                            imageView.setImageBitmap(bmp);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            params.bottomMargin = marginPx;
                            // The image spans the display width and keeps its aspect ratio: a
                            // 600x900 bitmap on a 1080px-wide display gets height 1080 × (900 /
                            // 600) = 1620.
                            params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
                            params.height = (int) (params.width * ((float) bmp.getHeight() / bmp.getWidth()));
                            imageView.requestLayout();
                            break;
                        }
                    }
                }
            });
        }
    }
}
