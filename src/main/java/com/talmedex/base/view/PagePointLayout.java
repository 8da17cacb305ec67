/*
 * Shows one dot per ViewPager page in a centered horizontal row and marks the current page.
 * setViewPager reads the adapter's page count once, builds the dots and registers a page-change
 * listener. Each selected position goes to setSelectPoint, which checks that dot, plays a grow-in
 * animation on it and unchecks the rest. Each dot is an inner PointView that draws one of two
 * prerecorded bitmaps according to its checked state.
 */
package com.talmedex.base.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmedex.base.R;

import java.util.ArrayList;

public class PagePointLayout extends LinearLayout {

    private int pageCount=0;
    private ArrayList<PointView> pointViews;
    private Context context;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private PagerAdapter adapter;


    public PagePointLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PagePointLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Requires the adapter to be set. With one page or none, pointViews stays empty and no dots
     * are added, so later selections are ignored.
     */
    private void initPoints() {
        pageCount = adapter.getCount();
        pointViews = new ArrayList<>();
        // 不足两页时不显示指示点
        if(pageCount<=1){
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            PointView pointView = new PointView(context);
            // Dots are 16 by 16 pixels, and every dot but the first gets an 18 pixel left margin:
            // 3 pages give margins of 0, 18 and 18.
            LayoutParams layoutParams = new LayoutParams(16, 16);
            layoutParams.setMargins((i == 0 ? 0 : 1) * 18, 0, 0, 0);
            pointView.setLayoutParams(layoutParams);
            this.addView(pointView);
            pointViews.add(pointView);
        }
        // The first dot starts checked, without animation.
        pointViews.get(0).setChecked(true);

    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setClickable(false);
    }

    /**
     * Scales the dot from nothing to full size on both axes together over 300 ms; the fields keep
     * only the latest animators.
     */
    private void playPointAnimation(View view) {
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f,1.0f);
        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f,1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(300);
        set.start();
    }

    /**
     * 和ViewPager联动
     *
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // The page count is read only here, so pages added to the adapter later get no dots.
        adapter = viewPager.getAdapter();
        initPoints();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setSelectPoint(int position) {
        // Returns for a one-page pager's empty list and for positions past the dot count.
        if (position >= pointViews.size()) {
            return;
        }
        // The new dot is checked and animated before the others are cleared; each setChecked
        // redraws its own dot.
        pointViews.get(position).setChecked(true);
        playPointAnimation(pointViews.get(position));
        for (int i = 0; i < pointViews.size(); i++) {
            if (i != position) {
                pointViews.get(i).setChecked(false);
            }
        }
    }


    public class PointView extends View {

        private boolean checked = false;
        private Bitmap blackBitmap;
        private Bitmap greyBitmap;
        private Picture blackPicture;
        private Picture greyPicture;

        public PointView(Context context) {
            super(context);
            initPictures();
        }

        private void initPictures() {
            // Draws in software. Both drawables must be BitmapDrawables or the casts throw
            // ClassCastException.
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
            BitmapDrawable blackDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.img_point_black, null);
            blackBitmap = blackDrawable.getBitmap();
            BitmapDrawable greyDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.img_point_grey, null);
            greyBitmap = greyDrawable.getBitmap();
            blackPicture = new Picture();
            greyPicture = new Picture();
            recordPictures();
            this.setClickable(false);
        }

        private void recordPictures() {
            // Records each bitmap at the origin into a 16 by 16 picture once per dot, so onDraw
            // replays a picture instead of drawing the bitmap.
            Canvas blackPreCanvas = blackPicture.beginRecording(16, 16);
            blackPreCanvas.drawBitmap(blackBitmap, 0, 0, null);
            blackPicture.endRecording();
            Canvas greyPreCanvas = greyPicture.beginRecording(16, 16);
            greyPreCanvas.drawBitmap(greyBitmap, 0, 0, null);
            greyPicture.endRecording();
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int cx = getHeight() / 2;
            int cy = getWidth() / 2;
            // The chosen picture is scaled into an 8 by 8 area at the top-left corner, whatever
            // the view's size.
            if (checked) {
                canvas.drawPicture(blackPicture, new RectF(0, 0, 8, 8));
            } else {
                canvas.drawPicture(greyPicture, new RectF(0, 0, 8, 8));
            }
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            invalidate();
        }
    }

}
