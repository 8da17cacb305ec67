/*
 * Lets the user pick photos from a grid of device images, grouped by album, and returns the chosen
 * file paths to the caller. onCreate loads the album list, marks the first album as current, then
 * builds the title bar, a three-column picture grid and an album panel that slides in and out.
 * Both adapters get their rows from load listeners that read mAlbumList and mPictureList, so
 * changing albums means updating those fields and then refreshing. Each pick arrives as a
 * SELECT_PICTURE bus event, which updates the "n/max" counter and shows the confirm action only
 * while n is above zero.
 */
package com.car.lanrovia.module.picture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.picture.adapter.AlbumChooseAdapter;
import com.car.lanrovia.module.picture.adapter.PictureChooseAdapter;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.data.DefaultHolder;
import app.picture.GalleryScanner;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Album;
import model.ImageItem;

public class PictureChooseActivity extends BaseActivity {
    private static final String TAG = "PictureChooseActivity";

    /**
     * Result key for the chosen paths, and input key for the selection limit.
     */
    public static final String EXTRA_KEY_PHOTO_PATH_LIST = "EXTRA_KEY_PHOTO_PATH_LIST";
    public static final String EXTRA_KEY_MAX_SELECT_COUNT = "EXTRA_KEY_MAX_SELECT_COUNT";

    public static final int REQUEST_CODE_FROM_ALBUM = 1;

    protected TitleBar mTitleBar;
    private TextView mTipsTxt;
    private TextView tvAlbumTitle;

    private List<ImageItem> mPictureList;
    private PictureChooseAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private View mAlbumBtn;
    private View mAlbumsView;
    private RecyclerView mAlbumRecyclerView;
    private AlbumChooseAdapter mAlbumAdapter;
    private List<Album> mAlbumList;

    /**
     * Stays 0 when the caller passes no limit, so the counter then reads "0/0".
     */
    private int mMaxSelectCount;
    /**
     * True while no panel animation is running; it blocks a second toggle until the current one
     * finishes.
     */
    private boolean mAnimationEnd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture_choose);

        // Registered before any picks can happen and unregistered in onDestroy, so SELECT_PICTURE
        // events reach this activity only while it exists.
        RxBus.get().register(this);

        // Read before initWidgets because the picture adapter and the counter text are both built
        // from this limit.
        if (getIntent().hasExtra(EXTRA_KEY_MAX_SELECT_COUNT)) {
            mMaxSelectCount = getIntent().getIntExtra(EXTRA_KEY_MAX_SELECT_COUNT, 0);
        }

        // Albums must be loaded before initWidgets, since the picture grid's load listener returns
        // the mPictureList that setSelected fills in here.
        mAlbumList = GalleryScanner.getInstance(getApplicationContext()).getAlbums(true);
        setSelected(0);

        initWidgets();
        initClickEvent();
    }

    /**
     * Marks one album as selected and points mPictureList at its images. It does not clear earlier
     * marks, so callers deselect first. get(position) requires the scanner to have returned at
     * least that many albums.
     */
    private void setSelected(int position){
        mAlbumList.get(position).setSelected(true);
        mPictureList = mAlbumList.get(position).getImages();
    }

    private void initClickEvent(){
        mAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOpenAlbum();
            }
        });

        mAlbumsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOpenAlbum();
            }
        });
    }

    private void initWidgets() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.select_photo);

        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow always ends the activity with no paths.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mTitleBar.showLeftImage();

        // The confirm text uses the night-mode text colour when night mode is on, and white
        // otherwise.
        mTitleBar.addItem(TitleBar.ItemType.TEXT, new TitleBar.ItemConfig()
                .setColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.night_white_text) : Color.WHITE)
                .setText(getString(R.string.common_confirm))
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAdapter != null) {
                            Intent data = new Intent();
                            // The adapter's selection list is returned under
                            // EXTRA_KEY_PHOTO_PATH_LIST. When mAdapter is null, no result is set
                            // before finish().
                            data.putStringArrayListExtra(EXTRA_KEY_PHOTO_PATH_LIST, (ArrayList<String>) mAdapter.getSelectedPictures());
                            setResult(RESULT_OK, data);
                        }

                        finish();
                    }
                }));
        // Confirm starts hidden and reappears through refreshView once at least one picture is
        // picked.
        mTitleBar.hideActionContainer();

        mTipsTxt = (TextView) findViewById(R.id.txt_tips);

        tvAlbumTitle = (TextView) findViewById(R.id.tv_album_title);
        mAlbumBtn = findViewById(R.id.album_btn);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        mAlbumsView = findViewById(R.id.albums_view);
        mAlbumRecyclerView = (RecyclerView) findViewById(R.id.albums_list);

        // The counter starts at zero picks; with a limit of 9 it shows "0/9".
        mTipsTxt.setText(String.format(Locale.ENGLISH, "0/%d", mMaxSelectCount));

        initAlbumView();
        initPictureView();
    }

    /**
     * 初始化相册列表
     */
    private void initAlbumView(){
        mAlbumAdapter = new AlbumChooseAdapter();

        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAlbumAdapter.setStatusView(statusViewConfigurer);
        mAlbumAdapter.setEnableRefresh(false);
        mAlbumAdapter.setEnableLoadMore(false);
        mAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selected mark before setSelected marks the tapped album, so only
                // one album is highlighted.
                for (Album album : mAlbumList){
                    album.setSelected(false);
                }
                tvAlbumTitle.setText(mAlbumList.get(position).getName());
                // Must run before the picture refresh, because that adapter's load listener reads
                // mPictureList.
                setSelected(position);
                mAdapter.showLoadingAndRefreshData();
                mAlbumAdapter.showLoadingAndRefreshData();
                // Closes the panel after a choice. When a panel animation is still running, the
                // call returns early and the panel stays as it is.
                onClickOpenAlbum();
            }
        });

        mAlbumAdapter.setOnLoadDataListener(new OnLoadDataListener<Album>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<Album> callback) {
                // Paging arguments are ignored and the whole album list is returned at once;
                // paging is off because refresh and load-more are disabled.
                callback.onDataLoaded(mAlbumList);
            }
        });
        mAlbumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAlbumRecyclerView.setAdapter(mAlbumAdapter);
    }

    /**
     * 初始化图片列表
     */
    private void initPictureView(){

        mAdapter = new PictureChooseAdapter(mMaxSelectCount);

        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ImageItem>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<ImageItem> callback) {
                // Returns the current album's full image list in one call, whatever the page
                // arguments are.
                callback.onDataLoaded(mPictureList);
            }
        });

        // Pictures are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
        @Tag("SELECT_PICTURE")
    }, thread = EventThread.MAIN_THREAD
    )
    public void onSelectPictureEvent(DefaultHolder holder) {
        // The event holder's contents are not read; the count comes from the adapter's current
        // selection.
        refreshView(mAdapter.getSelectedPictures().size());
    }

    /**
     * Updates the "picked/limit" text, for example 3 of 9 shows "3/9". Confirm is hidden at zero
     * picks and shown otherwise.
     */
    private void refreshView(int selectedPictureNum){
        mTipsTxt.setText(String.format(Locale.ENGLISH, "%d/%d", selectedPictureNum, mMaxSelectCount));

        if (selectedPictureNum == 0){
            mTitleBar.hideActionContainer();
        }else{
            mTitleBar.showActionContainer();
        }
    }

    /**
     * 显示或者隐藏相册列表的动画
     */
    private void onClickOpenAlbum(){

        // Ignores taps while a slide is running, so a half-finished animation is never reversed or
        // doubled.
        if (!mAnimationEnd) {
            return;
        }

        if (mAlbumsView.getVisibility() == View.VISIBLE) {
            // With a single target value the slide starts from the panel's current Y and moves it
            // down to its own measured height while it fades out over 300 ms.
            ObjectAnimator y = ObjectAnimator.ofFloat(
                mAlbumsView,
                "Y",
                mAlbumsView.getMeasuredHeight()
            );
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mAlbumsView, "alpha", 1.0f, 0.0f);
            AnimatorSet set = new AnimatorSet();
            set.play(y).with(alpha);
            set.setDuration(300);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mAnimationEnd = false;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mAnimationEnd = true;
                    // GONE is set only after the slide ends, so the panel stays visible while it
                    // animates out.
                    mAlbumsView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        }else{
            // Slides the panel back to Y 0 from wherever it is and fades it in.
            ObjectAnimator y = ObjectAnimator.ofFloat(
                mAlbumsView,
                "Y",
                0
            );
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mAlbumsView, "alpha", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.play(y).with(alpha);
            set.setDuration(300);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mAnimationEnd = false;
                    // Made visible at the start of the animation so the slide-in can be seen; a
                    // GONE view would not draw.
                    mAlbumsView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mAnimationEnd = true;

                    // Once the panel is in place, its background is cleared and it takes focus.
                    mAlbumsView.setBackgroundResource(android.R.color.transparent);
                    mAlbumsView.setFocusable(true);
                    mAlbumsView.requestFocus();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open album panel instead of leaving. While a panel animation is running,
        // the toggle returns early and back does nothing.
        if (mAlbumsView.getVisibility() == View.VISIBLE) {
            onClickOpenAlbum();
        } else {
            super.onBackPressed();
        }
    }

}
