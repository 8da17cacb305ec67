/*
 * Full-screen pager for a list of picture URLs passed in the launching Intent, opening at a given
 * index. onCreate reads the extras and builds a PictureAdapter, which inflates one page per URL up
 * front. Each page's bitmap is loaded with GlideImageLoader when the pager instantiates the page,
 * and a PhotoAttacher is hooked to the page's image. Taps on the photo close the screen, and long
 * presses hand the bitmap to PictureSaver; the activity forwards permission callbacks to that
 * saver. An optional delete item posts the current index on RxBus and then finishes.
 */
package com.car.lanrovia.module.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.transition.Transition;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.BigImageView;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.base.view.ZoomViewPager;
import com.car.lanrovia.module.picture.slide.PhotoAttacher;
import com.car.lanrovia.utils.DialogUtils;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.GlideHelper.BitmapLoadCallback;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.RoundedImageView;

import app.data.IntValueBean;
import app.log2.LogUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.picture.PictureSaver;

import java.util.ArrayList;
import java.util.List;

public class LargeViewActivity extends BaseActivity {

  private static final String TAG = "LargeViewActivity";
  /**
   * Holds the ArrayList<String> of URLs, and each URL becomes one page.
   */
  public static final String KEY_PICTURE_URLS = "KEY_PICTURE_URLS";
  /**
   * Index of the page shown first, defaulting to 0.
   */
  public static final String KEY_PICTURE_POSITION = "KEY_PICTURE_POSITION";
  public static final String KEY_PICTURE_IS_FIT_CENTER = "KEY_PICTURE_IS_FIT_CENTER";
  /**
   * Read directly in onCreate to decide whether the title bar gets a delete item.
   */
  public static final String KEY_PICTURE_SHOW_DELETE = "KEY_PICTURE_SHOW_DELETE";
  /**
   * This list and the other per-page lists below are indexed by page position and filled together
   * in the PictureAdapter constructor, one entry per URL.
   */
  private ArrayList<RoundedImageView> mImageViews;
  private TitleBar mTitleBar;
  private ZoomViewPager mViewPager;
  private ArrayList<String> mPicUrls;
  /**
   * Starts from the intent extra and follows onPageSelected, so the delete event reports the page
   * currently on screen.
   */
  private int mCurrentPosition;
  private ArrayList<BigImageView> mBigImageViews;
  private boolean mIsFitCenter = false;
  private ArrayList<View> mRootVies;
  /**
   * Positions whose fit-center load has already started, which stops a second request when the
   * pager instantiates the same page again.
   */
  private ArrayList<Integer> mSetPosition;
  private PictureSaver mSavePictureManager;

  /**
   * If the URL extra is absent, mPicUrls is null and the adapter constructor throws on size(), so
   * callers must always supply the list.
   */
  private void getIntentData() {
    Intent intent = getIntent();
    mPicUrls = intent.getStringArrayListExtra(KEY_PICTURE_URLS);
    mCurrentPosition = intent.getIntExtra(KEY_PICTURE_POSITION, 0);
    mIsFitCenter = intent.getBooleanExtra(KEY_PICTURE_IS_FIT_CENTER, false);
  }

  @Override
  public void finish() {
    super.finish();
    // mBigImageViews is created in the adapter constructor, so this loop relies on onCreate having
    // built the adapter.
    for (int i = 0; i < mBigImageViews.size(); i++) {
      mBigImageViews.get(i).closeStreams();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_large_image);

    mTitleBar = findViewById(R.id.title_bar);
    mViewPager = findViewById(R.id.large_image_view_pager);
    // Must run before the adapter is built and setCurrentItem is called, because both use the
    // extras it reads.
    getIntentData();

    mTitleBar.setTitle(R.string.picture);
    mTitleBar.setLeftImageListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    if (getIntent().getBooleanExtra(KEY_PICTURE_SHOW_DELETE, false)) {
      mTitleBar.addItem(TitleBar.ItemType.TEXT,
          new TitleBar.ItemConfig().setText(getString(R.string.picture_delete))
              .setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The delete only goes ahead when the dialog reports no cancel. The index is
                  // wrapped in an IntValueBean under the "DELETE_LARGE_PICTURE" tag for any RxBus
                  // subscriber of that tag, and then this screen closes.
                  DialogUtils.showTipBuy(new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog dialog, boolean isCancel) {
                      if (!isCancel) {
                        RxBus.get().post("DELETE_LARGE_PICTURE",
                            new IntValueBean().setValue(mCurrentPosition));
                        finish();
                      }
                    }
                  });
                }
              }));
    }
    // Building the adapter inflates every page at once, and the adapter must be set before
    // setCurrentItem can select the starting page.
    mViewPager.setAdapter(new PictureAdapter(this, mPicUrls));
    mViewPager.setCurrentItem(mCurrentPosition);
    // Passing true draws pages from last to first, so the incoming page on the right is drawn
    // beneath the outgoing one while DepthPageTransformer fades it.
    mViewPager.setPageTransformer(true, new DepthPageTransformer());
    mViewPager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only the index is tracked; paging starts no load of its own, because loads happen in
        // instantiateItem.
        mCurrentPosition = position;
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    // Created last, so the permission callbacks below assume onCreate has finished.
    mSavePictureManager = new PictureSaver(this);
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // The permission hooks here and below all forward unchanged to mSavePictureManager, which
    // handles any request it starts while saving.
    mSavePictureManager.onPermissionsDenied(requestCode, perms);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    mSavePictureManager.onPermissionsGranted(requestCode, perms);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    mSavePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * 空的点击监听
   */
  private class EmptyViewTapListener implements PhotoAttacher.ViewTapListener {

    /**
     * Set on every page so that a view tap does nothing; closing is left to photo taps and, in
     * fit-center mode, to outside taps.
     */
    @Override
    public void onViewTap(RectF info) {

    }
  }

  /**
   * 大图点击监听
   */
  private class FinishOnPhotoTapListener implements PhotoAttacher.PhotoTapListener {

    @Override
    public void onPhotoTap(View view, float x, float y) {
      // Goes through the overridden finish, so BigImageView streams are closed as well.
      finish();
    }
  }

  /**
   * Page views are cached. instantiateItem and destroyItem only attach and detach the prebuilt
   * root view, and that view doubles as the page key.
   */
  class PictureAdapter extends PagerAdapter {

    /**
     * Overwritten on every page setup, so it refers only to the attacher configured most recently.
     */
    private PhotoAttacher photoAttacher;
    private List<String> picUrls;

    public PictureAdapter(Context context, List<String> picUrls) {
      this.picUrls = picUrls;
      // The activity's per-page lists are created here, so they exist only once this adapter is
      // constructed.
      mImageViews = new ArrayList<>();
      mRootVies = new ArrayList<>();
      mBigImageViews = new ArrayList<>();
      mSetPosition = new ArrayList<>();
      for (int i = 0; i < picUrls.size(); i++) {
        View rootView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_large_pic_holder, null);
        mRootVies.add(rootView);
        RoundedImageView imageView = rootView.findViewById(R.id.large_pic_iv);
        mImageViews.add(imageView);
        BigImageView BigImageView = rootView.findViewById(R.id.large_pic_big_iv);
        mBigImageViews.add(BigImageView);
      }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Only detaches the cached view; its bitmap and attacher stay, so a fit-center page returns
      // as it was.
      container.removeView(mRootVies.get(position));
    }

    @Override
    public int getCount() {
      // A null or empty list gives zero pages.
      return picUrls == null || picUrls.isEmpty() ? 0 : picUrls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
      container.addView(mRootVies.get(position));
      // 居中填充，判断大小
      if (mIsFitCenter) {
        // A page already handled in fit-center mode is re-added as it is, with no new request.
        if (mSetPosition.contains(position)) {
          return mRootVies.get(position);
        }
        mRootVies.get(position).findViewById(R.id.large_pic_pb).setVisibility(View.VISIBLE);
        // Marked before the asynchronous load ends, so a page recreated mid-load issues no second
        // request, and a failed load is not retried.
        mSetPosition.add(position);
        GlideImageLoader.loadBitmap(LargeViewActivity.this, picUrls.get(position),
            new BitmapLoadCallback() {
              @Override
              public void onBitmapLoaded(final Bitmap bitmap,
                  Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                  LogUtils.warn(TAG, "succ url-" + picUrls.get(position));
                  // When both sides are under 4096 the bitmap is shown as it is; otherwise it is
                  // scaled down first in the else branch.
                  if (bitmap.getHeight() < 4096 && bitmap.getWidth() < 4096) {
                    mImageViews.get(position).setImageBitmap(bitmap);
                    mBigImageViews.get(position).setVisibility(View.GONE);
                    // Set to true on success and to false in the null branch, recording whether
                    // this page's load worked.
                    mImageViews.get(position).setTag(R.id.tag_first, true);
                    mRootVies.get(position).findViewById(R.id.large_pic_pb)
                        .setVisibility(View.GONE);
                    // View taps are ignored, taps on the photo or outside it finish, and a long
                    // press saves the bitmap.
                    photoAttacher = new PhotoAttacher(mImageViews.get(position));
                    photoAttacher.setViewTapListener(new EmptyViewTapListener());
                    photoAttacher.setPhotoTapListener(new FinishOnPhotoTapListener());
                    photoAttacher.setOutsideTapListener(new PhotoAttacher.OutsideTapListener() {
                      @Override
                      public void onOutsideTap(View view, float x, float y) {
                        finish();
                      }
                    });
                    photoAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                      @Override
                      public boolean onLongClick(View v) {
                        mSavePictureManager.save(bitmap);
                        // Returning false leaves the long press unconsumed.
                        return false;
                      }
                    });
                  } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int maxHeight = 4096;
                    // Keeps the aspect ratio with the longer side fixed at 4096. For example,
                    // 2000x8192 gives 2000*4096/8192 = 1000 wide.
                    int maxWidth = width * maxHeight / height;
                    // For wide images the width is capped instead and the height recomputed. For
                    // example, 8192x2000 first gives 8192*4096/2000 = 16777 wide, so the width
                    // becomes 4096 and the height 2000*4096/8192 = 1000.
                    if (maxWidth > 4096) {
                      maxWidth = 4096;
                      maxHeight = height * maxWidth / width;
                    }

                    Bitmap scaled = ImageUtils.scale(bitmap, maxWidth, maxHeight);
                    mImageViews.get(position).setImageBitmap(scaled);
                    mBigImageViews.get(position).setVisibility(View.GONE);
                    mImageViews.get(position).setTag(R.id.tag_first, true);
                    mRootVies.get(position).findViewById(R.id.large_pic_pb)
                        .setVisibility(View.GONE);
                    photoAttacher = new PhotoAttacher(mImageViews.get(position));
                    photoAttacher.setViewTapListener(new EmptyViewTapListener());
                    photoAttacher.setPhotoTapListener(new FinishOnPhotoTapListener());
                    photoAttacher.setOutsideTapListener(new PhotoAttacher.OutsideTapListener() {
                      @Override
                      public void onOutsideTap(View view, float x, float y) {
                        finish();
                      }
                    });
                    photoAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                      @Override
                      public boolean onLongClick(View v) {
                        // Saves the original bitmap that was loaded, not the scaled copy shown on
                        // screen.
                        mSavePictureManager.save(bitmap);
                        return false;
                      }
                    });
                  }
                } else {
                  // For a null bitmap, a toast shows, the error icon is centred, and the progress
                  // bar is hidden; no PhotoAttacher is set up for this page.
                  ToastUtil.toastText(R.string.picture_error);
                  LogUtils.warn(TAG, "broke url-" + picUrls.get(position));
                  mImageViews.get(position).setTag(R.id.tag_first, false);
                  mImageViews.get(position).setImageDrawable(null);
                  mImageViews.get(position).setImageDrawable(
                      getResources().getDrawable(R.drawable.loading_error_icon));
                  mImageViews.get(position).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  mRootVies.get(position).findViewById(R.id.large_pic_pb).setVisibility(View.GONE);
                }
              }
            });
      } else {
        // Without fit-center, mSetPosition is not consulted, so every instantiation loads again;
        // no progress bar is shown and a null bitmap is ignored.
        final PhotoAttacher attacher = new PhotoAttacher(mImageViews.get(position));
        GlideImageLoader.loadBitmap(LargeViewActivity.this, picUrls.get(position),
            new BitmapLoadCallback() {
              @Override
              public void onBitmapLoaded(final Bitmap bitmap,
                  Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                  mImageViews.get(position).setImageBitmap(bitmap);
                  attacher.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                      mSavePictureManager.save(bitmap);
                      return false;
                    }
                  });
                }
              }
            });

        // The tap listeners are attached at once, before the load finishes, while the long-press
        // save is added only when a bitmap arrives.
        photoAttacher = attacher;
        photoAttacher.setViewTapListener(new EmptyViewTapListener());
        photoAttacher.setPhotoTapListener(new FinishOnPhotoTapListener());
      }
      return mRootVies.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Identity works because instantiateItem returns the root view itself.
      return view == object;
    }
  }

  public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;

    @Override
    public void transformPage(View view, float position) {

      int pageWidth = view.getWidth();

      // Position is the page's offset from the centre: 0 is the current page, -1 is one page left
      // and 1 is one page right.
      if (position < -1) { // [-Infinity,-1)
        // This page is way off-screen to the left.
        view.setAlpha(0);

      } else if (position <= 0) { // [-1,0]
        // The current page and the one leaving to the left are drawn normally and slide with the
        // swipe.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setScaleX(1);
        view.setScaleY(1);

      } else if (position <= 1) { // (0,1]
        // The page on the right is held in place by an opposite translation while it fades and
        // shrinks vertically only. At position 0.5 this gives alpha 0.5, translationX of -0.5
        // times the width, and scaleY of 0.5 + 0.5*0.5 = 0.75.
        view.setAlpha(1 - position);
        view.setTranslationX(pageWidth * -position);
        view.setScaleY(MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)));
      } else { // (1,+Infinity]
        // Pages more than one width to the right are fully transparent.
        view.setAlpha(0);
      }
    }
  }
}
