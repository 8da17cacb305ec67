/*
 * Shows the question tab: a header banner, a floating container that opens the ask-question
 * screen, and a paged list filled by two chained requests. onViewCreated sizes the header image
 * and derives floatViewHeight from it before building the adapter. The adapter's load callback
 * fetches banners, adds a banner row and a FloatItem on page 0, then calls loadProblems, which
 * hands the same list to ProblemListCallback. Scroll changes and the FLOAT_Y bus event move the
 * floating container to follow the FloatItem's row. RxBus registration spans onCreateView to
 * onDestroyView, and issue or delete events call adapter.t().
 */
package com.car.cartechpro.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.cartechpro.router.AppRouter;
import com.car.cartechpro.module.main.item.FloatItem;
import com.car.cartechpro.module.main.item.NoticeItem;
import com.car.cartechpro.module.main.item.BannerItem;
import com.car.cartechpro.module.main.adapter.BaseMainAdapter;
import com.car.cartechpro.module.main.holder.FloatViewHolder;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.module.user_center.login.manager.LoginListener;
import com.car.datareport.DataReporter;
import com.lanrovia.interfaces.data.BannerListData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemBannerListResult;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.f.b_2;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.api.ApiClient;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.event.DeleteSuccessEvent;
import com.talmedex.base.util.DisplayUtils;
import com.talmedex.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  问题
 */

public class QuestionFragment extends BaseMainFragment {

    private RecyclerView recyclerView;
    private FrameLayout floatContainer;
    private AppCompatImageView bannerImage;
    /**
     * Package-private because LoginCallback calls adapter.a on it from outside this class.
     */
    BaseMainAdapter adapter;
    private NestedScrollView scrollView;
    private LinearLayout headerLayout;
    /**
     * Header image height plus floatContainer's vertical padding; page-0 FloatItem rows take this
     * height as their placeholder.
     */
    private int floatViewHeight;
    
    /**
     * Header taps report 1901 and open the task URL; floating-container taps report 1905 and open
     * the ask screen only when checkLogin answers status 0.
     */
    private void bindClickListeners() {
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReporter.getInstance().getReporter().reportEvent(1901);
                AppRouter.openUrl(getString(R.string.cartech_task_url));
            }
        });

        floatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReporter.getInstance().getReporter().reportEvent(1905);
                LoginManager.getInstance().checkLogin(new LoginListener() {
                    @Override
                    public void onLoginStatus(int loginStatus) {
                        if (loginStatus == 0) {
                            AppRouter.openAskQuestion((String) null, (String) null, (String) null, (String) null);
                        }
                    }
                });

            }
        });
    }
    /**
     * Builds a fresh 200dp placeholder on each call, so each callback appends its own instance.
     */
    final NoticeItem createEmptyItem() {
        NoticeItem item = new NoticeItem();
        item.setText(getString(R.string.no_content));
        item.setHeight(DisplayUtils.dp2px(getActivity(), 200));
        item.setDrawable(getResources().getDrawable(R.drawable.def_empty));
        item.setTextColor(getResources().getColor(R.color.light));
        return item;
    }

    void updateFillViewport(List<b_2> items) {
        // && binds tighter than ||, so the viewport fills only when the given list is null or
        // empty and adapter.b() is null or empty; updateFillViewport(null) with an empty
        // adapter.b() sets true.
        if (items != null && !items.isEmpty() || (adapter.b() != null && !adapter.b().isEmpty())) {
            scrollView.setFillViewport(false);
        } else {
            scrollView.setFillViewport(true);
        }

    }

    private void setupRecyclerView() {
        adapter = new BaseMainAdapter(
                scrollView,
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // Only a logged-out user scrolling down by more than 10 px within one
                        // event triggers adapter.a(true); the floating container is repositioned
                        // on every event.
                        if (!LoginManager.getInstance().isLoggedIn() && (scrollY - oldScrollY) > 10) {
                            adapter.a(true);
                        }
                        updateFloatPosition(scrollY);
                    }
                }
        );


        com.chad.library.adapter.base.g.b_2 loadMoreView = new com.chad.library.adapter.base.g.b_2();
        loadMoreView.a_6(getActivity());
        adapter.a(loadMoreView);
        adapter.c(true);
        adapter.a(false);

        adapter.a(new com.chad.library.adapter.base.b_2<b_2>() {
            @Override
            public void a(int page, int pageSize, final a_2<b_2> loadMore) {
                // A false return means the banner request was not sent; it finishes the load and
                // shows the network-unavailable toast.
                if (!ApiClient.request(new BannerListData(), new ApiClient.ApiCallback<ProblemBannerListResult>() {
                    @Override
                    public void onResponse(YSResponse<ProblemBannerListResult> response) {
                        if (response.isSuccess()) {
                            List<b_2> items = new ArrayList<>();
                            // Only page 0 gets the banner row, added when the banner list is
                            // non-null and non-empty, and the FloatItem; later pages start from an
                            // empty list.
                            if (page == 0) {
                                if (response.result.banner_list != null && !response.result.banner_list.isEmpty()) {
                                    BannerItem bannerItem = new BannerItem();
                                    bannerItem.setBannerList(response.result.banner_list);
                                    items.add(bannerItem);
                                }
                                FloatItem floatItem = new FloatItem();
                                // 设置占位高度
                                floatItem.setHeight(floatViewHeight);
                                items.add(floatItem);
                            }
                            loadProblems(items, page, pageSize, loadMore);
                        } else {
                            onError(response.errcode, response.message);
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        loadMore.a();
                        // Passing null leaves the fill decision to adapter.b() alone.
                        updateFillViewport(null);
                        if (errcode != 1001) {
                            ToastUtil.show(errmsg);
                        }
                    }

                    @Override
                    public boolean isCanceled() {
                        return false;
                    }
                })) {
                    loadMore.a();
                    updateFillViewport(null);
                    ToastUtil.show(R.string.cartech_network_unavailable);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 注册rx
        RxBus.get().register(this);
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册rx
        RxBus.get().unregister(this);
    }

    @Override
    public int getTabId() {
        return 3;
    }

    /**
     * Runs on the main thread, so adapter.t() is called on the UI thread for each listed tag.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("ISSUE_SUCCESS"), @Tag("DELETE_SUCCESS"), @Tag("ISSUE_SUCCESS"), @Tag("ISSUE_SUB_SUCCESS")})
    public void onProblemIssueSuccessEvent(BusEvent event) {
        adapter.t();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("FLOAT_Y")})
    public void onRxBusSetFloatYEvent(BusEvent event) {
        // With -1 as scrollY any row at y 0 or more wins the comparison, and this is the only call
        // that makes floatContainer visible.
        updateFloatPosition(-1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout rootLayout = view.findViewById(R.id.root_layout);
        recyclerView = view.findViewById(R.id.list_view);
        headerLayout = view.findViewById(R.id.task_title_layout_container);
        floatContainer = view.findViewById(R.id.ask_me_container);
        bannerImage = view.findViewById(R.id.task_title_layout_image);
        scrollView = view.findViewById(R.id.scroll_view);
        // Screen width minus 30dp, in pixels.
        int imageWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(getActivity(), 30);
        Object object = bannerImage.getLayoutParams();
        // Requires bannerImage's parent to be a FrameLayout, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) object;
        layoutParams.width = imageWidth;
        // 写死的宽高比
        layoutParams.height = imageWidth * 110 / 1035;
        // Example: a 106 px image with 20 px top and bottom padding gives 146; set before
        // setupRecyclerView so page-0 FloatItems get this height.
        floatViewHeight = layoutParams.height + floatContainer.getPaddingTop() + floatContainer.getPaddingBottom();

        bindClickListeners();

        setupRecyclerView();

    }

    /**
     * Scans every adapter position without stopping, so with several FloatItem rows the last one
     * found decides the position.
     */
    private void updateFloatPosition(int scrollY) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        for (int index = 0; index < adapter.getItemCount(); ++index) {
            int type = adapter.getItemViewType(index);
            // 根据FLOAT类型的item位置摆放浮动的view
            if (1006 == type) {
                // Uses the adapter position as the child index; rows with no attached child view
                // are skipped.
                View floatView = recyclerView.getChildAt(index);
                if (floatView == null || floatView.getParent() == null) {
                    continue;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(floatView);
                if (!(holder instanceof FloatViewHolder)) {
                    continue;
                }
                // Both casts require recyclerView and headerLayout to sit in a RelativeLayout.
                RelativeLayout.LayoutParams recyclerLayoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                // Converts the row's y inside the RecyclerView to floatContainer coordinates by
                // adding the recycler's top margin, the header height and the header's top margin.
                float y = floatView.getY() + recyclerLayoutParams.topMargin + headerLayout.getHeight() + rootLayoutParams.topMargin;
                // Pins the container at scrollY once the row scrolls above it: a row at 300 with
                // scrollY 100 gives 300, while scrollY 400 gives 400.
                if (y > scrollY) {
                    floatContainer.setY(y);
                } else {
                    floatContainer.setY(scrollY);
                }
                if (-1 == scrollY) {
                    floatContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public ThemeResources getResourceIds() {
        return new ThemeResources(R.string.cartech_user_question,
                R.drawable.bg_left_question,
                R.drawable.top_color_question,
                R.drawable.img_question_circles);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("DELETE_SUCCESS")})
    public void onProblemIssueSuccessEvent(DeleteSuccessEvent event) {
        // DeleteSuccessEvent payloads on DELETE_SUCCESS lead to the same adapter.t() call.
        adapter.t();
    }


    /**
     * Sends the problem request for the list built by the banner step; ProblemListCallback appends
     * its rows to that same list.
     */
    private void loadProblems(final List<b_2> items, final int page, int pageSize, final a_2<b_2> loadMore) {
        ProblemListData data = new ProblemListData();
        // page is divided by pageSize: page 30 with pageSize 15 requests pages 2, and page 0
        // requests 0.
        data.pages = page / pageSize;
        data.key_word = "";
        // If the request cannot be sent, finishes like ProblemListCallback.onError, but always
        // shows the network-unavailable toast.
        if (!ApiClient.request(data, new ProblemListCallback(this, page, items, loadMore))) {
            items.add(createEmptyItem());
            loadMore.a(items);
            updateFillViewport(items);
            ToastUtil.show(R.string.cartech_network_unavailable);
        }
    }
}
