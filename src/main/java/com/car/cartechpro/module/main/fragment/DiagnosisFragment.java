/*
 * Runs the diagnosis tab: a two-column grid of banner and function entries for the current car
 * brand, plus a sliding bottom panel whose grid is filled with one entry per known brand. RxBus
 * events for login, logout, demo brand, brand, car info, bubble messages and dark mode arrive on
 * the main thread and either slide the panel in or out, call t() on one of the two adapters, or
 * rewrite the brand and car info lines. Choosing a brand hides the panel, and when that slide ends
 * while the fragment is resumed and visible, a one-time chain of guide tips starts. Tapping a
 * function reports it and starts an operation through CarDataManager. The bus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.car.cartechpro.module.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.ConnectStateView;
import com.car.cartechpro.base.view.GridSameSpaceDecoration;
import com.car.cartechpro.base.view.GuideTipHelper;
import com.car.cartechpro.helper.CommonDialogs;
import com.car.cartechpro.helper.EventTracker;
import com.car.cartechpro.manager.banner.DataSyncManager;
import com.car.cartechpro.manager.bubble.BubbleMessageManager;
import com.car.cartechpro.module.main.action.BubbleActionHandler;
import com.car.cartechpro.module.main.model.BannerItem;
import com.car.cartechpro.module.main.model.BrandItem;
import com.car.cartechpro.module.main.model.FloatItem;
import com.car.cartechpro.module.main.model.FunctionItem;
import com.car.cartechpro.module.main.adapter.BaseMainAdapter;
import com.car.cartechpro.module.operation.car.activity.CarInformationActivity;
import com.car.cartechpro.module.user_center.login.manager.CarBrandManager;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.widget.FunctionSelectLayout;
import com.car.datareport.DataReporter;
import com.car.datareport.ReportEvent;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.lanrovia.interfaces.result.AppBubbleMessageResult;
import com.lanrovia.interfaces.result.CarBrandListResult;
import com.lanrovia.interfaces.result.ProblemBannerListResult;
import com.lanrovia.interfaces.result.model.YSFunction;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.callback.DialogCallback;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.util.ActivityStack;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.util.DisplayUtils;
import com.talmedex.base.util.PreferenceManager;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.core.connect.CarConnectManager;
import com.talmedex.core.data.CarDataManager;
import com.talmedex.core.dialog.ConfirmDialogHelper;
import callback.OperationCallback;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisFragment extends BaseMainFragment implements FunctionSelectLayout.FunctionSelectListener {
    /**
     * Static, so it is shared by every instance; the brand-list handler posts to it so panel
     * changes run after the current bus dispatch, and onDestroyView clears all of its pending
     * posts.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConstraintLayout rootLayout;
    protected TextView brandNameText;
    protected RecyclerView brandRecyclerView;
    /**
     * Backs brandRecyclerView with an optional banner row, a spacer and one entry per function of
     * the current brand, all built by buildItems.
     */
    protected BaseMainAdapter mainAdapter;
    /**
     * Backs functionRecyclerView; despite its name it is filled with one BrandItem per known brand
     * by loadBrandItems.
     */
    protected BaseMainAdapter functionAdapter;
    protected NestedScrollView scrollView;
    protected NightImageView helpImage;
    protected ConnectStateView connectStateView;
    protected TextView bubbleText;
    protected LinearLayout bubbleLayout;
    protected ImageView bubbleCloseButton;
    protected FunctionSelectLayout functionSelectLayout;
    protected RecyclerView functionRecyclerView;
    protected View bottomPanel;
    protected View carInfoView;
    protected TextView carInfoText;

    /**
     * 当前是否是可见的？
     * 只需要当前页面 Visible,并且底边栏隐藏的情况下，检查是否需要展示引导
     *
     * @return 当前页面是否可见
     */
    private boolean isFragmentVisible() {
        // Calling the overridden getUserVisibleHint here also runs its side effect of calling t()
        // on mainAdapter when the adapter's b() list is empty.
        return isResumed() && getUserVisibleHint();
    }

    /**
     * Reapplies night colors to the whole layout, then reuses the brand-list handler with a null
     * event, which shows the bottom panel if it is GONE or otherwise calls t() on the brand
     * adapter.
     */
    @Subscribe(tags = {@Tag("APPLY_DARK_MODE")}, thread = EventThread.MAIN_THREAD)
    public void applyDarkMode(BusEvent event) {
        applyNightMode(rootLayout);
        onRxBusBrandListDidUpdateEvent(null);
    }

    private void hideBottomPanel() {
        // Only a VISIBLE panel is hidden; a GONE or INVISIBLE panel, or one not yet bound, returns
        // at once.
        if (bottomPanel == null || bottomPanel.getVisibility() != View.VISIBLE) {
            return;
        }
        // Animates the absolute Y coordinate to the panel's measured height over 200 ms; the view
        // becomes GONE only once the slide ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomPanel, "Y", bottomPanel.getMeasuredHeight());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Guides are tried only after the panel is GONE and while the fragment is resumed
                // and visible; setUserVisibleHint covers the case where the panel was already GONE
                // when the tab became visible.
                bottomPanel.setVisibility(View.GONE);
                if (isFragmentVisible()) {
                    showGuidesOnce();
                }
                // mainAdapter's t() is called on every completed hide, whether or not the guides
                // ran.
                mainAdapter.t();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void showBottomPanel() {
        // Mirror of hideBottomPanel: only a GONE panel is shown, and it turns VISIBLE at animation
        // start so the slide back to Y 0 is drawn.
        if (bottomPanel == null || bottomPanel.getVisibility() != View.GONE) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomPanel, "Y", 0f);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        // The adapter's t() is called right away while the 200 ms slide is still running, not when
        // it ends; before initFunctionList the adapter is null and this is skipped.
        if (functionAdapter != null) {
            functionAdapter.t();
        }
    }

    /**
     * Must run after bindViews, since every listener target here is a field filled there.
     */
    private void bindClickListeners() {
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble acted on is always the first in the manager's list, the same one
                // updateBubbleMessage displays; its numeric type is passed as text, and the bar is
                // then hidden locally without changing what the manager holds.
                AppBubbleMessageResult result = BubbleMessageManager.getInstance().getBubbleMessage();
                if (result == null || result.bubbleList.isEmpty()) {
                    return;
                }
                AppBubbleMessageResult.BubbleInfo bubbleInfo = result.bubbleList.get(0);
                BubbleActionHandler.handle(String.valueOf(bubbleInfo.type), bubbleInfo.content, bubbleInfo.parameter);
                bubbleLayout.setVisibility(View.GONE);
            }
        });

        bubbleCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the view; a later BUBBLE_MESSAGE_UPDATE shows it again if the
                // manager still has bubbles.
                bubbleLayout.setVisibility(View.GONE);
            }
        });
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog("Diagnosis");
            }
        });

        carInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 1303 is reported on every tap, before the connection check; when connected
                // the car information screen opens, otherwise showBottomPanel runs, which only
                // acts if the panel is GONE.
                DataReporter.getInstance().newEvent().report(1303);
                if (CarConnectManager.getInstance().isConnected()) {
                    Intent intent = new Intent(getActivity(), CarInformationActivity.class);
                    startActivity(intent);
                } else {
                    showBottomPanel();
                }
            }
        });
    }

    private void initFunctionList() {
        // Created with null where the brand adapter in initBrandList receives scrollView.
        functionAdapter = new BaseMainAdapter(null);
        com.chad.library.adapter.base.g.b_2 emptyView = new com.chad.library.adapter.base.g.b_2();
        emptyView.a_6(getActivity());
        functionAdapter.a(emptyView);
        functionAdapter.c(false);
        functionAdapter.a(false);
        // Paging callback: page and size are ignored and the whole brand list is delivered at once
        // through loadBrandItems.
        functionAdapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int size, com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> itemLoader) {
                //加载车品牌
                loadBrandItems(itemLoader);
            }
        });
        // Three-column grid: type 1004 items take one column, so three of them share a row; any
        // other type spans all three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = functionAdapter.getItemViewType(position);
                return type == 1004 ? 1 : 3;
            }
        });
        functionRecyclerView.setLayoutManager(gridLayoutManager);
        // 17.5 dp is converted to pixels for both spacing arguments.
        functionRecyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dpToPx(getActivity(), 17.5f), DisplayUtils.dpToPx(getActivity(), 17.5f)));
        functionRecyclerView.setAdapter(functionAdapter);
        functionRecyclerView.setNestedScrollingEnabled(false);
        functionRecyclerView.setFocusable(false);
    }

    private void initBrandList() {
        // This adapter gets the scroll view and, just below, the pull-to-refresh listener.
        mainAdapter = new BaseMainAdapter(scrollView);
        mainAdapter.a(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads login state first and then requests the function list whatever
                // the outcome; the success flag is ignored.
                LoginManager.getInstance().refresh(new LoginManager.LoginCallback() {
                    @Override
                    public void onResult(boolean success) {
                        CarBrandManager.getInstance().refreshFunctionList();
                    }
                });
            }
        });

        com.chad.library.adapter.base.g.b_2 emptyView = new com.chad.library.adapter.base.g.b_2();
        emptyView.a_6(getActivity());
        mainAdapter.a(emptyView);
        mainAdapter.c(true);
        mainAdapter.a(false);
        // Every page request rebuilds the full item list through loadItems.
        mainAdapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int size, com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> itemLoader) {
                loadItems(itemLoader);
            }
        });
        // Two columns: type 1001 items sit two per row, while every other type, such as the banner
        // and spacer, spans both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mainAdapter.getItemViewType(position);
                return type == 1001 ? 1 : 2;
            }
        });
        brandRecyclerView.setLayoutManager(gridLayoutManager);
        // 15 dp spacing in both directions, with the extra true argument that the brand grid in
        // initFunctionList does not pass.
        brandRecyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dpToPx(getActivity(), 15f), DisplayUtils.dpToPx(getActivity(), 15f), true));
        brandRecyclerView.setAdapter(mainAdapter);
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandRecyclerView.setFocusable(false);
    }

    private boolean showConnectStateGuide() {
        // A stored 0 means the tip has not been shown; it is set to 1 before the tip is displayed,
        // so this tip appears at most once even if it is never tapped. The tip is offset by
        // computeGuideOffset plus 5 dp down and -5 dp start margins.
        int viewGuided = PreferenceManager.getInstance().getInt("KEY_GUIDE_DIAGNOSIS_CONNECT_STATE_VIEW", 0);
        if (viewGuided == 0) {
            PreferenceManager.getInstance().putInt("KEY_GUIDE_DIAGNOSIS_CONNECT_STATE_VIEW", 1);
            float[] offset = new float[2];
            computeGuideOffset(connectStateView, offset);
            // Tapping this tip moves on to the function guide, which is how the chain continues
            // after showGuidesOnce stops at this step.
            GuideTipHelper.create(getActivity(), connectStateView, 2131165384, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFunctionGuide();
                }
            }).setMarginTop(DisplayUtils.dpToPxFloat(getActivity().getResources(), 5f))
                    .setMarginStart(DisplayUtils.dpToPxFloat(getActivity().getResources(), -5f))
                    .setOffsetX(offset[0])
                    .setOffsetY(offset[1])
                    .build().show();
            return true;
        }
        return false;
    }

    private boolean showFunctionGuide() {
        // The tip anchors to the grid's second child (index 1); with fewer than two laid-out
        // children nothing is shown, and false lets showGuidesOnce fall through to the personal
        // layout guide.
        if (brandRecyclerView.getChildAt(1) == null) {
            return false;
        }
        // Unlike the other two guides, this flag is written only when the tip is tapped, so a tip
        // closed any other way is offered again the next time the chain reaches this step.
        int viewGuided = PreferenceManager.getInstance().getInt("KEY_GUIDE_DIAGNOSIS_FUNCTION", 0);
        if (viewGuided == 0) {
            float[] offset = new float[2];
            // The offset is measured from the whole recycler view, while the tip itself anchors to
            // its second child.
            computeGuideOffset(brandRecyclerView, offset);
            GuideTipHelper.create(getActivity(), brandRecyclerView.getChildAt(1), 2131165383, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getInstance().putInt("KEY_GUIDE_DIAGNOSIS_FUNCTION", 1);
                    showPersonalLayoutGuide();
                }
            }).setMarginTop(DisplayUtils.dpToPxFloat(getActivity().getResources(), 5f))
                    .setMarginStart(DisplayUtils.dpToPxFloat(getActivity().getResources(), 5f))
                    .setOffsetX(offset[0])
                    .setOffsetY(offset[1])
                    .build()
                    .show();
            return true;
        }
        return false;
    }

    private boolean showPersonalLayoutGuide() {
        // Marked as shown before the dialog opens; reached either directly from showGuidesOnce or
        // by tapping the function tip.
        int viewGuided = PreferenceManager.getInstance().getInt("KEY_GUIDE_PERSONAL_LAYOUT_VIEW", 0);
        if (viewGuided == 0) {
            PreferenceManager.getInstance().putInt("KEY_GUIDE_PERSONAL_LAYOUT_VIEW", 1);
            CommonDialogs.showPersonalLayoutGuide(getActivity());
            return true;
        }
        return false;
    }

    private void showGuidesOnce() {
        // loaded is set on the first call, so later hides and visibility changes skip the chain,
        // even when every step returned false.
        if (loaded) {
            return;
        }
        loaded = true;
        // Steps run in order and stop at the first one that displays something; e.g. with the
        // connect tip already seen and at least two grid children, the function tip shows and the
        // personal layout dialog waits for a tap on it.
        if (showConnectStateGuide()) {
            return;
        }
        if (showFunctionGuide()) {
            return;
        }
        showPersonalLayoutGuide();
    }

    /**
     * Overrides a getter with a side effect: whenever mainAdapter exists and its b() list is
     * non-null but empty, t() is called before the framework value is returned; isFragmentVisible,
     * and so setUserVisibleHint, go through here.
     */
    @Override
    public boolean getUserVisibleHint() {
        if (mainAdapter != null) {
            if (mainAdapter.b() != null && mainAdapter.b().size() == 0) {
                mainAdapter.t();
            }
        }
        return super.getUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with RxBus.get().unregister(this) in onDestroyView, so each newly created view
        // registers once.
        RxBus.get().register(this);
        return inflater.inflate(2131427464, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners and before the login branch, which can reach
        // showBottomPanel through the logout handler.
        bindViews(view);
        bindClickListeners();
        // When logged in, refreshBottomPanel(false) changes nothing because that method only acts
        // for true; when logged out, the logout handler is called directly with BusEvent.EMPTY.
        if (LoginManager.getInstance().isLoggedIn()) {
            //刷新底边栏
            refreshBottomPanel(false);
        } else {
            onRxBusLogoutSuccessEvent(BusEvent.EMPTY);
        }
        // Banner requests start before the grids are built; buildItems reads whatever banners
        // DataSyncManager holds at that moment.
        refreshProblemBanners();
        initBrandList();
        initFunctionList();
        // Runs after initFunctionList, so the adapter's t() inside showBottomPanel has an adapter
        // to act on; it still does nothing unless the panel is GONE.
        showBottomPanel();
        // Type changes on the selector come back through onFunctionTypeSelected.
        functionSelectLayout.setSelectFunctionListener(this);
    }

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers a panel hidden before the tab became visible, when hideBottomPanel's end callback
        // skipped the guides because the fragment was not visible.
        if (isVisibleToUser) {
            // 如果底边栏是隐藏的，说明客户是之前已经选择了品牌或者连接了车，这时检查是否需要展示引导
            if (bottomPanel != null && bottomPanel.getVisibility() == View.GONE && isFragmentVisible()) {
                showGuidesOnce();
            }
        }
    }

    @Subscribe(tags = {@Tag("BUBBLE_MESSAGE_UPDATE")}, thread = EventThread.MAIN_THREAD)
    public void updateBubbleMessage(BusEvent event) {
        // Only the first bubble's content is shown; a null result or an empty list hides the bar.
        AppBubbleMessageResult result = BubbleMessageManager.getInstance().getBubbleMessage();
        if (result != null && !result.bubbleList.isEmpty()) {
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleText.setText(result.bubbleList.get(0).content);
        } else {
            bubbleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ThemeResources getResourceIds() {
        return new ThemeResources(
                2131558803,
                2131165362,
                2131165361,
                2131165363);
    }

    /**
     * Both function-list and permission changes call t() on mainAdapter; before initBrandList
     * creates it the event is ignored.
     */
    @Subscribe(tags = {@Tag("FUNCTION_DID_CHANGE"),
            @Tag("FUNCTION_AUTHORITY_DID_CHANGE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusFunctionListChangeEvent(BusEvent event) {
        if (mainAdapter != null) {
            mainAdapter.t();
        }
    }

    /**
     * Only starts the banner request; buildItems picks the banners up from DataSyncManager the
     * next time items are built.
     */
    protected void refreshProblemBanners() {
        //同步刷新 Banner 列表
        DataSyncManager.getInstance().requestBanners();
    }

    @Subscribe(tags = {@Tag("CAR_INFO_DID_UPDATE"), @Tag("MANUAL_CAR_INFO_DID_UPDATE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusCarInfoDidUpdateEvent(BusEvent event) {
        updateCarInfoText();
    }


    /**
     * Three cases: connected with model data writes only the info line; connected without it
     * writes both the brand line and the info line; disconnected writes the brand and "未连接" (not
     * connected).
     */
    public void updateCarInfoText() {
        if (CarConnectManager.getInstance().isConnected()) {
            CarModelData carModelData = CarDataManager.getInstance().getCarModelData();
            if (carModelData != null) {
                String chassisCode = carModelData.mChassisCode;
                String carPlatform = carModelData.mCarPlatform;
                String modelYear = carModelData.mCaModelYear;

                // Fields are joined with " - " and every "other" substring becomes "其他"; e.g.
                // chassis "AB", platform "other" and year "Y" give "AB - 其他 - Y".
                String info = (chassisCode + " - " + carPlatform + " - " + modelYear).replace("other", "其他");
                carInfoText.setText(info);
            } else {
                CarInfo carInfo = CarDataManager.getInstance().getCarInfo();
                // An empty chassis code is replaced by "未知底盘代号" and appended to the brand name
                // after one space.
                String chassisCode = CarDataManager.getInstance().getChassisCode();
                if (TextUtils.isEmpty(chassisCode)) {
                    chassisCode = "未知底盘代号";
                }
                brandNameText.setText(CarBrandManager.getInstance().getBrandName() + " " + chassisCode);

                String info = "";
                // Platform and style are each skipped when empty or exactly "未知" and joined with
                // no separator: platform "P" with style "S" gives "PS", style alone gives "S", and
                // neither gives "未知车型".
                if (!TextUtils.isEmpty(carInfo.car_platform_name) && !"未知".equals(carInfo.car_platform_name)) {
                    info = carInfo.car_platform_name;
                }
                if (!TextUtils.isEmpty(carInfo.style_name) && !"未知".equals(carInfo.style_name)) {
                    info = info + carInfo.style_name;
                }
                if (TextUtils.isEmpty(info)) {
                    info = "未知车型";
                }
                carInfoText.setText(info);
            }
        } else {
            String brand = CarBrandManager.getInstance().getBrandName();
            // An empty brand name is shown as "未知品牌".
            if (TextUtils.isEmpty(brand)) {
                brand = "未知品牌";
            }
            brandNameText.setText(brand);
            carInfoText.setText("未连接");
        }
    }

    @Subscribe(tags = {@Tag("LOGIN_SUCCESS"), @Tag("USER_INFO_DID_CHANGE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusLoginSuccessEvent(BusEvent event) {
        refreshBottomPanel(true);
    }

    @Subscribe(tags = {@Tag("LOGOUT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusLogoutSuccessEvent(BusEvent event) {
        // After logout the demo brand takes the same path as a login, so with no current brand the
        // panel reopens; otherwise only the brand adapter's t() is called.
        if (CarBrandManager.getInstance().isDemoBrand()) {
            refreshBottomPanel(true);
        } else {
            refreshFunctionAdapter();
        }
    }

    /**
     * Only isLogin true with no current brand does anything: showBottomPanel runs and
     * functionAdapter's t() is called, so when the panel was GONE, t() runs twice, once inside
     * showBottomPanel and once here.
     */
    protected void refreshBottomPanel(boolean isLogin) {
        if (isLogin) {
            //显示底边栏的品牌列表
            if (CarBrandManager.getInstance().getCurrentBrand() == null) {
                showBottomPanel();
                if (functionAdapter != null) {
                    functionAdapter.t();
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("BRAND_DID_ENTER_DEMO_BRAND")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusBrandDidEnterDemoBrandEvent(BusEvent event) {
        refreshBottomPanel(true);
    }

    @Subscribe(tags = {@Tag("BRAND_DID_EXIT_DEMO_BRAND")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusBrandDidExitDemoBrandEvent(BusEvent event) {
        // Leaving the demo brand follows the same split as login and logout.
        if (LoginManager.getInstance().isLoggedIn()) {
            refreshBottomPanel(true);
        } else {
            refreshFunctionAdapter();
        }
    }

    @Subscribe(tags = {@Tag("BRAND_LIST_DID_UPDATE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusBrandListDidUpdateEvent(BusEvent event) {
        // Posted rather than run inline, so it runs after the current bus dispatch; a GONE panel
        // is shown, which calls t() itself, and a visible one only gets t().
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bottomPanel.getVisibility() == View.GONE) {
                    showBottomPanel();
                } else if (functionAdapter != null) {
                    functionAdapter.t();
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("BRAND_DID_CHANGE")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusSetBrandNameSuccessEvent(BusEvent event) {
        // The panel is hidden first, so the guide chain can start when its slide ends, then the
        // brand and car lines are rewritten.
        hideBottomPanel();
        updateCarInfoText();
    }

    @Subscribe(tags = {@Tag("MAIN_JUMP_TO_DIAGNOSIS_FUNCTION_TYPE_PROFESSION_TAB")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusJumpToDiagnosisTab(BusEvent event) {
        if (functionSelectLayout != null) {
            // Selects the profession type on the selector, only once the view is bound.
            functionSelectLayout.selectType(FunctionSelectLayout.TYPE_PROFESSION);
        }
    }

    @Override
    public void onDestroyView() {
        // removeCallbacksAndMessages(null) drops every pending post on the static handler, not
        // only those from this instance.
        connectStateView.unregisterBus();
        RxBus.get().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 绑定View
     *
     * @param view 根View
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.rootLayout);
        connectStateView = view.findViewById(R.id.connect_state_view);
        // Gives the connection indicator the "Diagnosis" function name, the same string used for
        // the help dialog and for OperationData.fromWhere.
        connectStateView.setFunctionName("Diagnosis");
        brandRecyclerView = view.findViewById(R.id.brandRecyclerView);
        scrollView = view.findViewById(R.id.scrollView);
        brandNameText = view.findViewById(R.id.brandNameText);
        carInfoView = view.findViewById(R.id.carInfoView);
        functionRecyclerView = view.findViewById(R.id.functionRecyclerView);
        bottomPanel = view.findViewById(R.id.bottomPanel);
        ImageView closeBottomPanel = view.findViewById(R.id.closeBottomPanel);
        helpImage = view.findViewById(R.id.iv_help);
        bubbleText = view.findViewById(R.id.bubbleText);
        bubbleLayout = view.findViewById(R.id.bubbleLayout);
        bubbleCloseButton = view.findViewById(R.id.bubbleCloseButton);
        functionSelectLayout = view.findViewById(R.id.functionSelectLayout);
        carInfoText = view.findViewById(R.id.carInfoText);
        TextView unknownCarInfoText = view.findViewById(R.id.unknownCarInfoText);
    }

    /**
     * With no current brand, the loader's no-argument a() is called and null goes to
     * setScrollFillViewport; otherwise buildItems is delivered through the loader, or straight to
     * mainAdapter.a when no loader is given.
     */
    void loadItems(com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> itemLoader) {
        if (CarBrandManager.getInstance().getCurrentBrand() == null) {
            if (itemLoader != null) {
                itemLoader.a();
            }
            setScrollFillViewport(scrollView, null);
        } else {
            List<com.chad.library.adapter.base.f.b_2> itemList = buildItems();
            if (itemLoader != null) {
                itemLoader.a(itemList);
            } else {
                mainAdapter.a(itemList);
            }

            setScrollFillViewport(scrollView, itemList);
        }
    }

    /**
     * Both offsets start at 5 dp and the view's window position is read; only views with a
     * negative x enter the loop below.
     */
    private void computeGuideOffset(View view, float[] outOffset) {
        int[] position = new int[2];
        view.getLocationInWindow(position);
        float downOffset = DisplayUtils.dpToPxFloat(getActivity().getResources(), 5f);
        float rightOffset = DisplayUtils.dpToPxFloat(getActivity().getResources(), 5f);
        // shift by whole screen widths until the view's left edge is on screen
        int x = position[0];
        // Each pass lowers rightOffset by one screen width, which raises x by the same amount;
        // e.g. x -1000 px, screen 1080 px and rightOffset 10 px give one pass: rightOffset -1070,
        // x -1000 + 1070 = 70, loop ends.
        while (x < 0) {
            downOffset += DisplayUtils.getScreenWidth();
            rightOffset -= DisplayUtils.getScreenWidth();
            x = (int) (position[0] - rightOffset);
        }
        outOffset[0] = rightOffset;
        outOffset[1] = downOffset;
    }

    @Override
    public void onFunctionTypeSelected(int type) {
        // Items are rebuilt only when mainAdapter exists and a brand is selected; buildItems reads
        // the selector's current type itself, so the passed type only chooses the report.
        CarBrandListResult.Brand curBrand = CarBrandManager.getInstance().getCurrentBrand();
        if (mainAdapter != null && curBrand != null) {
            mainAdapter.a(buildItems());
            // Event 1316 is sent with SectionName Maintenance for 0 and Diagnosis for 1; any other
            // type rebuilds without reporting.
            if (type == 0) {
                //Maintenance
                ReportEvent event = DataReporter.getInstance().newEvent();
                event.put("SectionName", "Maintenance");
                event.report(1316);
            } else if (type == 1) {
                //Diagnosis
                ReportEvent event = DataReporter.getInstance().newEvent();
                event.put("SectionName", "Diagnosis");
                event.report(1316);
            }
        }
    }

    /**
     * One BrandItem per brand, in list order; an empty list gives the loader nothing through its
     * no-argument a() and asks CarBrandManager for the brand list.
     */
    private void loadBrandItems(com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> itemLoader) {
        List<CarBrandListResult.Brand> brandList = CarBrandManager.getInstance().getBrandList();
        List<com.chad.library.adapter.base.f.b_2> itemList = new ArrayList<>();

        for (int i = 0; i < brandList.size(); ++i) {
            final CarBrandListResult.Brand brand = brandList.get(i);

            BrandItem brandItem = new BrandItem();
            brandItem.setName(brand.name);
            brandItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether the demo brand was active is read before selectBrand changes the
                    // selection.
                    boolean logined = CarBrandManager.getInstance().isDemoBrand();
                    // The car is disconnected only when selectBrand returns true while connected;
                    // the confirm dialog follows only when the demo brand was not active before,
                    // and its callback does nothing.
                    if (CarBrandManager.getInstance().selectBrand(brand.id) && CarConnectManager.getInstance().isConnected()) {
                        CarConnectManager.getInstance().disconnect();
                        if (!logined) {
                            ConfirmDialogHelper.showConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), new DialogCallback() {
                                @Override
                                public void onResult(AlertDialog confirmDialog, boolean whetherToPutOnBtn) {
                                }
                            });
                        }
                    }
                    // Event 1301 and the panel hide happen on every tap, even when selectBrand
                    // returned false.
                    ReportEvent event = DataReporter.getInstance().newEvent();
                    event.put("BrandID", brand.id);
                    event.put("BrandName", brand.name);
                    event.report(1301);
                    hideBottomPanel();
                }
            });
            itemList.add(brandItem);
        }
        if (itemList.isEmpty()) {
            itemLoader.a();
            CarBrandManager.getInstance().requestBrandList();
        } else {
            itemLoader.a(itemList);
        }

    }

    /**
     * Copies the function's fields into an always-unselected item; the listener captures the brand
     * that was current when the item was built.
     */
    private FunctionItem buildFunctionItem(YSFunction function, CarBrandListResult.Brand brand) {
        FunctionItem functionItem = new FunctionItem();
        functionItem.setId(function.id);
        functionItem.setIconUrl(function.icon_url);
        functionItem.setName(function.name);
        functionItem.setSummary(function.summary);
        functionItem.setSelected(false);
        functionItem.setTag(function.tag);
        functionItem.setIsUse(function.is_use);
        functionItem.setIsBuy(function.is_buy);

        functionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped before any reporting or operation start.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // Event 1302 is reported only outside the demo brand; SectionName follows the
                // selector's type at tap time, 0 for Maintenance and anything else for Diagnosis.
                if (!CarBrandManager.getInstance().isDemoBrand()) {
                    ReportEvent event = DataReporter.getInstance().newEvent();
                    event.put("BrandID", brand.id);
                    event.put("BrandName", brand.name);
                    event.put("FunctionID", function.id);
                    event.put("FunctionName", function.name);
                    event.put("Type", LoginManager.getInstance().getUserType());
                    event.put("OBD", CarConnectManager.getInstance().getObdType());
                    event.put("Frame", CarDataManager.getInstance().getFrame());
                    event.put("SectionName", functionSelectLayout.getCurrentType() == 0 ? "Maintenance" : "Diagnosis");

                    // Appending "" turns the company id into a string.
                    event.put("CompanyID", LoginManager.getInstance().getCompanyId() + "");
                    event.report(1302);
                }

                // The host activity is registered with ActivityStack before the operation starts;
                // the cast requires the host to be a BaseActivity.
                ActivityStack.getInstance().setCurrentActivity((BaseActivity) getActivity());

                OperationData operationData = new OperationData();
                operationData.fromWhere = "Diagnosis";
                operationData.functionId = function.id;
                operationData.functionName = function.name;
                operationData.functionLogicId = function.func_logic_id;
                operationData.functionGroupId = function.func_group_id;
                operationData.isUse = function.is_use;
                operationData.tag = function.tag;
                operationData.project_tag = function.project_tag;

                // Tracking starts just before startOperation, and the operation's callback ignores
                // its result.
                EventTracker.getInstance().startTracking();
                CarDataManager.getInstance().startOperation(operationData, new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... results) {
                    }
                });
            }
        });
        return functionItem;
    }


    /**
     * The order is fixed: an optional banner item spanning two columns, then, only when the
     * current type has functions, a 15 dp spacer followed by one item per function; e.g. 3 banners
     * and 4 functions give 6 items, banners with no functions give 1.
     */
    private List<com.chad.library.adapter.base.f.b_2> buildItems() {
        final List<com.chad.library.adapter.base.f.b_2> itemList = new ArrayList<>();
        CarBrandListResult.Brand curBrand = CarBrandManager.getInstance().getCurrentBrand();
        List<ProblemBannerListResult.Banner> banners = DataSyncManager.getInstance().getBanners();

        if (banners != null && !banners.isEmpty()) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setBanners(banners);
            bannerItem.setSpanSize(2);
            itemList.add(bannerItem);
        }

        List<YSFunction> functionList = new ArrayList<>();
        // Type 0 takes the maintenance list and every other type the diagnosis list.
        if (functionSelectLayout.getCurrentType() == 0) {
            functionList = CarBrandManager.getInstance().getMaintenanceFunctions().func_list;
        } else {
            functionList = CarBrandManager.getInstance().getDiagnosisFunctions().func_list;
        }

        if (functionList != null && !functionList.isEmpty()) {
            FloatItem floatItem = new FloatItem();
            floatItem.setHeight(DisplayUtils.dpToPx(getActivity(), 15f));
            itemList.add(floatItem);

            int size = functionList.size();
            for (int i = 0; i < size; ++i) {
                YSFunction function = functionList.get(i);

                FunctionItem functionItem = buildFunctionItem(function, curBrand);
                itemList.add(functionItem);
            }
        }
        return itemList;
    }

    /**
     * Fill viewport is turned off when either the new list or the adapter's b() list has items,
     * and turned on only when both are null or empty, so an empty grid is stretched to the scroll
     * view's height.
     */
    protected void setScrollFillViewport(NestedScrollView nestedScrollView, final List<com.chad.library.adapter.base.f.b_2> itemList) {
        if ((itemList != null && !itemList.isEmpty()) || (mainAdapter.b() != null && !mainAdapter.b().isEmpty())) {
            nestedScrollView.setFillViewport(false);
        } else {
            nestedScrollView.setFillViewport(true);
        }
    }

    /**
     * Calls t() on the brand adapter only after initFunctionList has created it.
     */
    protected void refreshFunctionAdapter() {
        if (functionAdapter != null) {
            functionAdapter.t();
        }
    }
}
