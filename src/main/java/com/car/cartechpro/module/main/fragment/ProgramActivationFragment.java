/*
 * Shows a tab with a connection header, a grid of functions built from the selected brand's
 * function groups, and a bottom panel listing brands that slides in and out. RxBus events for
 * login, logout, brand, car info, function list and dark mode drive the panel animations and
 * adapter refreshes. The fragment registers on the bus in onCreateView and unregisters in
 * onDestroyView. Hiding the panel runs a one-time chain of first-run guides, each gated by a
 * preference flag. Tapping a function reports an event, waits for a login-state callback, logs in
 * to the car service with a derived username and then opens the operation through CarDataManager.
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
import com.car.cartechpro.data.sync.DataSyncManager;
import com.car.cartechpro.helper.CommonDialogs;
import com.car.cartechpro.helper.EventTracker;
import com.car.cartechpro.module.main.adapter.BaseMainAdapter;
import com.car.cartechpro.module.main.model.BrandItem;
import com.car.cartechpro.module.main.model.FunctionItem;
import com.car.cartechpro.module.operation.car.activity.CarInformationActivity;
import com.car.cartechpro.module.user_center.login.manager.CarBrandManager;
import com.car.cartechpro.module.user_center.login.manager.LoginListener;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.widget.FunctionSelectLayout;
import com.car.datareport.DataReporter;
import com.car.datareport.ReportEvent;
import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.CarBrandListResult;
import com.lanrovia.interfaces.result.DiagnosisListResult;
import com.lanrovia.interfaces.result.model.YSThirdFunction;
import com.chad.library.adapter.base.a_2;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.callback.DialogCallback;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.net.ApiClient;
import com.talmedex.base.utils.ActivityStack;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.DisplayUtils;
import com.talmedex.base.utils.PreferenceManager;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.core.api.CarApi;
import com.talmedex.core.bmwmodel.model.CarTechLoginModel;
import com.talmedex.core.connect.CarConnectManager;
import com.talmedex.core.data.CarDataManager;
import com.talmedex.core.dialog.ConfirmDialogHelper;
import callback.OperationCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FunctionSelectLayout's listener so that group picks from that layout reach
 * onFunctionSelected. The layout itself starts hidden once onViewCreated finishes.
 */
public class ProgramActivationFragment extends BaseMainFragment implements FunctionSelectLayout.FunctionSelectListener {

    //region init view

    protected View bottomPanel = null;
    protected TextView carInfoText = null;
    protected TextView brandNameText = null;
    protected View carInfoButton = null;
    protected RecyclerView functionRecyclerView = null;
    protected NestedScrollView scrollView = null;
    protected ConnectStateView connectStateView = null;
    protected RecyclerView brandRecyclerView = null;
    protected NightImageView diagnosisButton = null;
    protected FunctionSelectLayout functionSelectLayout = null;
    /**
     * Root view handed to applyNightMode when the APPLY_DARK_MODE event arrives.
     */
    private ConstraintLayout themeContainer = null;

    /**
     * Static, so one handler bound to the main looper serves every instance. Runnables posted here
     * run on a later turn of the main loop.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Guides are shown only when the fragment is both resumed and carries a true user-visible
     * hint.
     */
    private boolean isFragmentVisible() {
        return isResumed() && getUserVisibleHint();
    }

    @Override
    public ThemeResources getResourceIds() {
        return new ThemeResources(2131558947, 2131165429, 2131165428, 2131165427);
    }

    //endregion

    //region override method

    @Override
    public int getTabId() {
        return 4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bindViews must run before everything below, because every later step dereferences the
        // view fields it fills.
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initClickListeners();

        //启动页面的创建顺序
        if (LoginManager.getInstance().isLoggedIn()) {
            showBrandPanelIfNeeded(false);
        }else{
            // A logged-out start reuses the logout handler. The adapters do not exist yet at this
            // point, so both of its branches skip their brand-adapter calls through the null
            // checks.
            onRxBusLogoutSuccessEvent(BusEvent.EMPTY);
        }

        // The adapters are built only after the sync request. The brand recycler must exist before
        // showBottomPanel, so that the panel's adapter call reaches a real adapter.
        reloadData();
        setupFunctionRecycler();
        setupBrandRecycler();
        // Slides the brand panel in only if it is currently GONE; otherwise this call does
        // nothing.
        showBottomPanel();
        functionSelectLayout.setSelectFunctionListener(this);
        functionSelectLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Guides start on becoming visible only when the brand panel is GONE and the fragment is
        // resumed. The loaded flag in showGuides limits them to one run.
        if (isVisibleToUser) {
            if (bottomPanel != null && bottomPanel.getVisibility() == View.GONE && isFragmentVisible()) {
                showGuides();
            }
        }
    }


    @Override
    public boolean getUserVisibleHint() {
        // Every read of the hint, including the one inside isFragmentVisible, first calls t() on
        // the function adapter when its b() list exists but is empty. The returned hint value
        // itself is not altered.
        if (functionAdapter != null && functionAdapter.b() != null && functionAdapter.b().size() == 0) {
            functionAdapter.t();
        }
        return super.getUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so the subscriber
        // methods below can fire only while the view exists.
        RxBus.get().register(this);
        return inflater.inflate(2131427468, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Dropping pending posts on the shared handler keeps the deferred brand-list runnable from
        // touching bottomPanel after the view is gone.
        connectStateView.unregisterBus();
        RxBus.get().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //endregion

    //region custom method

    protected void reloadData() {
        DataSyncManager.getInstance().sync();
    }

    /**
     * Has three outcomes. Connected with a car model: only the car text changes. Connected without
     * a model: the brand label and a text built from CarInfo are set. Disconnected: a user-name
     * label and a fixed not-connected text are set.
     */
    public void updateCarInfoText() {
        if (CarConnectManager.getInstance().isConnected()) {
            CarModelData data = CarDataManager.getInstance().getCarModel();
            if (data != null) {
                // For example, chassis "G20", platform "other" and year "2019" give "G20 - other -
                // 2019", and the replace then swaps "other" for its Chinese word. brandNameText is
                // left untouched in this branch.
                String value = data.mChassisCode + " - " + data.mCarPlatform + " - " + data.mCaModelYear;
                carInfoText.setText(value.replace("other", "其他"));
            } else {
                // This branch dereferences carInfo without a check, so it expects CarDataManager
                // to supply one whenever the connection is up but no model is known.
                CarInfo carInfo = CarDataManager.getInstance().getCarInfo();
                String chassisCode = CarDataManager.getInstance().getChassisCode();

                if (TextUtils.isEmpty(chassisCode)) {
                    chassisCode = "未知底盘代号";
                }
                brandNameText.setText(CarBrandManager.getInstance().getUserName() + " " + chassisCode);

                // Platform and style are joined with no separator. Each part is skipped when it is
                // empty or equals the unknown marker. For example, platform "X" and style "Y" give
                // "XY", and two skipped parts fall back to the unknown-model text.
                String carInfoStr = "";
                if (!TextUtils.isEmpty(carInfo.car_platform_name) && !"未知".equals(carInfo.car_platform_name)) {
                    carInfoStr = carInfo.car_platform_name;
                }

                if (!TextUtils.isEmpty(carInfo.style_name) && !"未知".equals(carInfo.style_name)) {
                    carInfoStr += carInfo.style_name;
                }

                carInfoText.setText(TextUtils.isEmpty(carInfoStr) ? "未知车型" : carInfoStr);
            }
        } else {
            String userName = CarBrandManager.getInstance().getUserName();
            brandNameText.setText(TextUtils.isEmpty(userName) ? "未知品牌" : userName);
            carInfoText.setText("未连接");
        }
    }

    /**
     * Null-checked because logout and demo-exit events can arrive before setupBrandRecycler has
     * created the adapter.
     */
    protected void refreshBrandList() {
        if (brandAdapter != null) {
            brandAdapter.t();
        }
    }

    //endregion

    //region rxbus method

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("LOGIN_SUCCESS"),
            @Tag("USER_INFO_DID_CHANGE")
    })
    public void onRxBusLoginSuccessEvent(BusEvent event) {
        // Passes true, so the panel slides in only when no brand is selected. With a brand already
        // set, login or user-info changes leave the screen as it is.
        showBrandPanelIfNeeded(true);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BRAND_DID_CHANGE")
    })
    public void onRxBusSetBrandNameSuccessEvent(final BusEvent event) {
        // hideBottomPanel animates the panel away and, when that ends, starts the guides and calls
        // t() on the function adapter. The car text updates at once.
        hideBottomPanel();
        updateCarInfoText();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("CAR_INFO_DID_UPDATE"),
            @Tag("MANUAL_CAR_INFO_DID_UPDATE")
    })
    public void onRxBusCarInfoDidUpdateEvent(final BusEvent event) {
        updateCarInfoText();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("FUNCTION_DID_CHANGE"),
            @Tag("FUNCTION_AUTHORITY_DID_CHANGE")})
    public void onRxBusFunctionListChangeEvent(final BusEvent busEvent) {
        // Null-checked because function change events can arrive before setupFunctionRecycler
        // runs.
        if (functionAdapter != null) {
            functionAdapter.t();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("LOGOUT_SUCCESS")
    })
    public void onRxBusLogoutSuccessEvent(final BusEvent busEvent) {
        // The branch test uses hasSelectedBrand. showBrandPanelIfNeeded then checks
        // getSelectedBrand() == null on its own before showing anything.
        if (!CarBrandManager.getInstance().hasSelectedBrand()) {
            showBrandPanelIfNeeded(true);
        } else {
            refreshBrandList();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BRAND_DID_ENTER_DEMO_BRAND")
    })
    public void onRxBusBrandDidEnterDemoBrandEvent(final BusEvent busEvent) {
        showBrandPanelIfNeeded(true);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BRAND_DID_EXIT_DEMO_BRAND")
    })
    public void onRxBusBrandDidExitDemoBrandEvent(final BusEvent busEvent) {
        // A logged-in user leaving the demo brand may need to pick a brand again. A logged-out
        // user only gets the brand list refreshed.
        if (LoginManager.getInstance().isLoggedIn()) {
            showBrandPanelIfNeeded(true);
        } else {
            refreshBrandList();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BRAND_LIST_DID_UPDATE")
    })
    public void onRxBusBrandListDidUpdateEvent(final BusEvent event) {
        // Deferred to a later main-loop turn. A hidden panel is slid in, which itself calls t() on
        // the brand adapter. A panel that is already shown only gets t() called on the brand
        // adapter.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bottomPanel.getVisibility() == View.GONE) {
                    showBottomPanel();
                } else {
                    if (brandAdapter != null) {
                        brandAdapter.t();
                    }
                }
            }
        });
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("APPLY_DARK_MODE")
    })
    public void applyDarkMode(BusEvent event) {
        applyNightMode(themeContainer);
        // Reuses the brand-list handler with a null event, which it never reads. As a result,
        // switching dark mode also slides a hidden brand panel back in.
        onRxBusBrandListDidUpdateEvent(null);
    }

    //endregion

    //region private method

    private void bindViews(View view) {

        themeContainer = view.findViewById(R.id.layout);

        connectStateView = (ConnectStateView) view.findViewById(R.id.header_view);
        // The same "ToolBox" label is used as fromWhere when openThirdFunction builds the
        // operation data.
        connectStateView.setFunctionName("ToolBox");

        functionRecyclerView = view.findViewById(R.id.recycler_view);
        scrollView = view.findViewById(R.id.scroll_view);
        brandNameText = view.findViewById(R.id.brand_name_text);
        carInfoButton = view.findViewById(R.id.car_info_button);
        brandRecyclerView = view.findViewById(R.id.brand_recycler_view);
        bottomPanel = view.findViewById(R.id.bottom_panel);
        ImageView fakeBottomPanelImageView = view.findViewById(R.id.fake_bottom_panel_image_view);
        diagnosisButton = view.findViewById(R.id.diagnosis_button);
        functionSelectLayout = view.findViewById(R.id.function_select_layout);
        carInfoText = view.findViewById(R.id.car_info_text);
    }

    private void initClickListeners() {
        diagnosisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the base fragment's switchTab with the "Diagnosis" name.
                switchTab("Diagnosis");
            }
        });
        carInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event 1503 is sent on every tap, before the branch on connection state.
                DataReporter.getInstance().createEvent().send(1503);
                if (CarConnectManager.getInstance().isConnected()) {
                    Intent intent = new Intent(getActivity(), CarInformationActivity.class);
                    startActivity(intent);
                } else {
                    // Without a connection, tapping the car info area offers the brand panel
                    // instead of the car information screen.
                    showBottomPanel();
                }
            }
        });
    }

    /**
     * With false this method never acts. With true it acts only when getSelectedBrand() is null.
     * It then shows the panel and calls t() on the brand adapter, and that second call still
     * reaches the adapter when the panel was already visible and showBottomPanel did nothing.
     */
    protected void showBrandPanelIfNeeded(boolean isNeedRefresh) {
        if (isNeedRefresh && CarBrandManager.getInstance().getSelectedBrand() == null) {
            showBottomPanel();//显示品牌选择面板
            if (brandAdapter != null) {//刷新品牌列表
                brandAdapter.t();
            }
        }
    }

    private void hideBottomPanel() {
        if (bottomPanel != null && bottomPanel.getVisibility() == View.VISIBLE) {
            // Moves the panel's Y to its own measured height over 200 ms. Only a VISIBLE panel is
            // animated, so repeated calls while it is hidden do nothing.
            ObjectAnimator animator = ObjectAnimator.ofFloat(bottomPanel, "Y", bottomPanel.getMeasuredHeight());
            animator.setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The panel is set to GONE before showGuides runs. This matches the GONE check
                    // in setUserVisibleHint, so both paths see the same panel state.
                    bottomPanel.setVisibility(View.GONE);
                    if (isFragmentVisible()) {
                        showGuides();
                    }
                    // Dereferences functionAdapter without a check. This relies on onViewCreated
                    // having built the adapter before any brand event can hide the panel.
                    functionAdapter.t();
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
    }

    private void showBottomPanel() {
        if (bottomPanel != null && bottomPanel.getVisibility() == View.GONE) {
            // Moves the panel's Y back to 0 over 200 ms. It becomes VISIBLE in onAnimationStart,
            // so it is shown while it moves.
            ObjectAnimator animator = ObjectAnimator.ofFloat(bottomPanel, "Y", 0);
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
            // Called right after the animation starts, not when it ends, so the list content is
            // set while the panel slides in.
            if (brandAdapter != null) {
                brandAdapter.t();
            }
        }
    }

    private boolean showPersonalGuide() {
        //第三个显示的 个性化引导面板
        if (PreferenceManager.getInstance().getInt("KEY_GUIDE_PERSONAL_LAYOUT_VIEW", 0) == 0) {
            PreferenceManager.getInstance().putInt("KEY_GUIDE_PERSONAL_LAYOUT_VIEW", 1);
            CommonDialogs.showPersonalLayoutDialog(getActivity());
            return true;
        }
        return false;
    }

    private void showGuides() {
        // Setting loaded first means the chain starts at most once per fragment instance. Only one
        // guide opens per call; the later guides are reached through the tap handlers of the
        // earlier ones.
        if (!loaded) {
            loaded = true;
            if (!showConnectStateGuide()) {
                if (!showFunctionGuide()) {
                    showPersonalGuide();
                }
            }
        }
    }

    //endregion

    //region adapter
    protected BaseMainAdapter functionAdapter;
    protected BaseMainAdapter brandAdapter;

    private void setupBrandRecycler() {
        // Unlike the function adapter, this one receives null instead of the scroll view.
        brandAdapter = new BaseMainAdapter(null);
        com.chad.library.adapter.base.g.b_2 loadMoreView = new com.chad.library.adapter.base.g.b_2();
        loadMoreView.a_6(getActivity());
        brandAdapter.a(loadMoreView);
        brandAdapter.c(false);
        brandAdapter.a(false);
        // The loader ignores pageIndex and pageSize and always hands the whole brand list to
        // loadBrandItems.
        brandAdapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int pageIndex, int pageSize, a_2<com.chad.library.adapter.base.f.b_2> callback) {
                loadBrandItems(callback);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In the three-column grid, view type 1004 takes one span, so three brands fit per
                // row. Every other view type spans the full row.
                return brandAdapter.getItemViewType(position) == 1004 ? 1 : 3;
            }
        });
        brandRecyclerView.setLayoutManager(layoutManager);
        brandRecyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dip2px(getActivity(), 17.5F), DisplayUtils.dip2px(getActivity(), 17.5F)));
        brandRecyclerView.setAdapter(brandAdapter);
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandRecyclerView.setFocusable(false);
    }

    private void setupFunctionRecycler() {
        // The refresh listener first refreshes the user info and then asks for the brand list in
        // onComplete, whether or not the refresh succeeded.
        functionAdapter = new BaseMainAdapter(scrollView);
        functionAdapter.a(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoginManager.getInstance().refreshUserInfo(new LoginManager.RefreshCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        CarBrandManager.getInstance().requestBrandList();
                    }
                });
            }
        });
        com.chad.library.adapter.base.g.b_2 loadMoreView = new com.chad.library.adapter.base.g.b_2();
        loadMoreView.a_6(getActivity());
        functionAdapter.a(loadMoreView);
        functionAdapter.c(true);
        functionAdapter.a(false);
        functionAdapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int pageIndex, int pageSize, a_2<com.chad.library.adapter.base.f.b_2> callback) {
                loadFunctionItems(callback);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In the two-column grid, view type 1001 takes half the width, so two functions
                // sit per row. Every other view type spans both columns.
                return functionAdapter.getItemViewType(position) == 1001 ? 1 : 2;
            }
        });
        functionRecyclerView.setLayoutManager(layoutManager);
        functionRecyclerView.addItemDecoration(new GridSameSpaceDecoration(DisplayUtils.dip2px(getActivity(), 15.0F), DisplayUtils.dip2px(getActivity(), 15.0F), true));
        functionRecyclerView.setAdapter(functionAdapter);
        functionRecyclerView.setNestedScrollingEnabled(false);
        functionRecyclerView.setFocusable(false);
    }
    //endregion

    //region guide

    private boolean showConnectStateGuide() {
        //第一个显示 连接状态 的引导面板
        if (PreferenceManager.getInstance().getInt("KEY_GUIDE_DIAGNOSIS_CONNECT_STATE_VIEW", 0) == 0) {
            // The flag is set before the tip is shown, so this guide appears once. Tapping the tip
            // moves the chain on to showFunctionGuide.
            PreferenceManager.getInstance().putInt("KEY_GUIDE_DIAGNOSIS_CONNECT_STATE_VIEW", 1);

            float[] coordinate = new float[2];
            computeGuideOffset(connectStateView, coordinate);
            GuideTipHelper.GuideTipBuilder builder = GuideTipHelper.create(getActivity(), connectStateView, 2131165384, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFunctionGuide();
                }
            });
            // A Y offset of -5 dp moves the tip above its anchor, while the function guide uses +5
            // dp.
            builder.setOffsetX(DisplayUtils.dpToPx(getActivity().getResources(), 5));
            builder.setOffsetY(DisplayUtils.dpToPx(getActivity().getResources(), -5));
            builder.setArrowX(coordinate[0]);
            builder.setArrowY(coordinate[1]);
            builder.build().show();
            return true;
        }
        return false;
    }

    private boolean showFunctionGuide() {
        //第二个显示 车型功能表 的引导面板
        if (functionRecyclerView.getChildAt(1) != null) {
            if (PreferenceManager.getInstance().getInt("KEY_GUIDE_DIAGNOSIS_FUNCTION", 0) == 0) {
                float[] coordinate = new float[2];
                computeGuideOffset(functionRecyclerView, coordinate);
                GuideTipHelper.GuideTipBuilder builder = GuideTipHelper.create(getActivity(), functionRecyclerView.getChildAt(0), 2131165383, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This flag is written only when the tip is tapped, so a tip closed any
                        // other way can appear again the next time the chain reaches it.
                        PreferenceManager.getInstance().putInt("KEY_GUIDE_DIAGNOSIS_FUNCTION", 1);
                        showPersonalGuide();
                    }
                });
                builder.setOffsetX(DisplayUtils.dpToPx(getActivity().getResources(), 5));
                builder.setOffsetY(DisplayUtils.dpToPx(getActivity().getResources(), 5));
                builder.setArrowX(coordinate[0]);
                builder.setArrowY(coordinate[1]);
                builder.build().show();
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the arrow X offset into coordinate[0] and the Y offset into coordinate[1]. Both start
     * at 5 dp; the loop changes them only when the view sits left of the window edge.
     */
    private void computeGuideOffset(View view, float[] coordinate) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        float offsetX = DisplayUtils.dpToPx(getActivity().getResources(), 5);
        float offsetY = DisplayUtils.dpToPx(getActivity().getResources(), 5);

        // 控件位于窗口左侧之外时逐步调整偏移
        int drawX = location[0];
        // Each step subtracts getOffsetPx from offsetX and adds it to offsetY until location[0] -
        // offsetX is no longer negative. For example, with x = -10, 5 dp = 10 px and a step of 4,
        // five steps give offsetX -10 and offsetY 30.
        while (drawX < 0) {
            offsetX -= DisplayUtils.getOffsetPx();
            offsetY += DisplayUtils.getOffsetPx();
            drawX = (int) (location[0] - offsetX);
        }

        coordinate[0] = offsetX;
        coordinate[1] = offsetY;
    }

    //endregion

    //region items

    void loadFunctionItems(final a_2<com.chad.library.adapter.base.f.b_2> callback) {
        final CarBrandListResult.Brand brand = CarBrandManager.getInstance().getSelectedBrand();
        if (brand != null) {
            final List<com.chad.library.adapter.base.f.b_2> items = new ArrayList<>();
            List<DiagnosisListResult.ThirdFunctionGroup> groups = CarBrandManager.getInstance().getFunctionGroups();
            if (groups != null && !groups.isEmpty()) {
                List<YSThirdFunction> thirdFunctionList = groups.get(0).func_list;
                if (thirdFunctionList != null && !thirdFunctionList.isEmpty()) {
                    for (YSThirdFunction function : thirdFunctionList) {
                        items.add(createFunctionItem(function, brand));
                    }
                }
            }else{
                if (callback != null) {
                    callback.a();
                }
            }
            // With a null callback the list is set straight on the function adapter. Otherwise it
            // goes through callback.a(items), even when the list is empty.
            if (callback != null) {
                callback.a(items);
            } else {
                functionAdapter.a(items);
            }
            updateScrollFill(scrollView, items);
        } else {
            if (callback != null) {
                callback.a();
            }
            updateScrollFill(scrollView, (List<com.chad.library.adapter.base.f.b_2>) null);
        }
    }

    private void loadBrandItems(final a_2<com.chad.library.adapter.base.f.b_2> callback) {
        // Each brand becomes one BrandItem that carries its name and a click listener capturing
        // that brand.
        List<CarBrandListResult.Brand> brands = CarBrandManager.getInstance().getBrandList();
        final List<com.chad.library.adapter.base.f.b_2> items = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            final CarBrandListResult.Brand brand = brands.get(i);
            BrandItem item = new BrandItem();
            item.setName(brand.name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read before selectBrand runs, so it records whether a brand was chosen
                    // before this tap.
                    boolean hasSelectBrand = CarBrandManager.getInstance().hasSelectedBrand();
                    // Only when selectBrand returns true and a car is connected does the
                    // connection get dropped. The confirm dialog opens only for a first-ever brand
                    // choice, and its result handler does nothing.
                    if (CarBrandManager.getInstance().selectBrand(brand.id)) {
                        if (CarConnectManager.getInstance().isConnected()) {
                            CarConnectManager.getInstance().disconnect();
                            if (!hasSelectBrand) {
                                ConfirmDialogHelper.showConfirmDialog(ActivityStack.getInstance().getCurrentActivity(), new DialogCallback() {
                                    @Override
                                    public void onDialogResult(AlertDialog alertDialog, boolean confirm) {

                                    }
                                });
                            }
                        }
                    }
                    // Event 1508 and the panel hide run whether or not selectBrand returned true.
                    ReportEvent reportEvent = DataReporter.getInstance().createEvent();
                    reportEvent.putParam("BrandID", brand.id);
                    reportEvent.putParam("BrandName", brand.name);
                    reportEvent.send(1508);
                    hideBottomPanel();
                }
            });
            items.add(item);
        }
        // An empty brand list calls callback.a() and also clears the current brand selection.
        if (brands.isEmpty()) {
            callback.a();
            CarBrandManager.getInstance().clearSelection();
        } else {
            callback.a(items);
        }
    }

    /**
     * Copies the display and purchase fields from the function. Every item built here is marked
     * active.
     */
    private FunctionItem createFunctionItem(final YSThirdFunction function, final CarBrandListResult.Brand brand) {
        FunctionItem item = new FunctionItem();
        item.setIconUrl(function.icon_url);
        item.setId(function.id);
        item.setName(function.name);
        item.setSummary(function.summary);
        item.setActive(true);
        item.setTag(function.tag);
        item.setIsUse(function.is_use);
        item.setIsBuy(function.is_buy);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps return early, before any report is sent or any login listener
                // is registered.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // This report is sent only while a brand is selected.
                if (CarBrandManager.getInstance().hasSelectedBrand()) {
                    ReportEvent reportEvent = DataReporter.getInstance().createEvent();
                    reportEvent.putParam("BrandID", brand.id);
                    reportEvent.putParam("BrandName", brand.name);
                    reportEvent.putParam("FunctionID", function.id);
                    reportEvent.putParam("FunctionName", function.name);
                    reportEvent.putParam("Type", LoginManager.getInstance().getAccountType());
                    reportEvent.putParam("OBD", CarConnectManager.getInstance().getObdType());
                    reportEvent.putParam("Frame", CarDataManager.getInstance().getFrame());
                    // Concatenating an empty string passes the company id to putParam as a String.
                    reportEvent.putParam("CompanyID", LoginManager.getInstance().getCompanyId() + "");
                    reportEvent.send(1501);
                }
                openFunctionAfterLogin(function);//登录完成后的处理
            }
        });
        return item;
    }

    //endregion

    private void openFunctionAfterLogin(final YSThirdFunction function) {
        // Each call registers a new LoginListener. It acts only on state 0, opening the function
        // when CarBrandManager reports a login and showing the login dialog otherwise.
        LoginManager.getInstance().addLoginListener(new LoginListener() {
            @Override
            public void onLoginStateChanged(int state) {
                if (state == 0) {
                    if (CarBrandManager.getInstance().isLoggedIn()) {
                        loginAndOpenFunction(function);
                    } else {
                        CommonDialogs.showLoginDialog();
                    }
                }
            }
        });
    }

    private void loginAndOpenFunction(final YSThirdFunction function) {
        // Casts the host to BaseActivity, so this path requires the fragment to live inside a
        // BaseActivity.
        ActivityStack.getInstance().setTopActivity((BaseActivity) getActivity());
        CarLoginWithRegisterData registerData = new CarLoginWithRegisterData();
        // The car-service username is "qx_" followed by the user id, so a user id of 42 gives
        // "qx_42".
        registerData.username = "qx_" + LoginManager.getInstance().getUserId();
        registerData.identity_type = 4;
        // A false return from loginWithRegister means no request went out, and a fixed toast text
        // is shown instead.
        if (!CarApi.loginWithRegister(registerData, new ApiClient.ApiCallback<CarLoginResult>() {
            @Override
            public void onSuccess(YSResponse<CarLoginResult> response) {
                if (response.isSuccess()) {
                    CarTechLoginModel.getInstance().login(response.result);
                    openThirdFunction(function);
                } else {
                    // Failed responses are routed into onError with the server's code and message,
                    // so both failure paths share one toast rule.
                    onError(response.errcode, response.message);
                }
            }

            @Override
            public void onError(int statusCode, String errorDesc) {
                // Status 1001 fails silently; every other error code shows its description as a
                // toast.
                if (statusCode != 1001) {
                    ToastUtil.showToast(errorDesc);
                }
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        })) {
            ToastUtil.showToast(2131559113);
        }
    }

    private void openThirdFunction(YSThirdFunction function) {
        OperationData data = new OperationData();
        // Copies the function's ids, tags and use flag into the operation data, marked as coming
        // from "ToolBox".
        data.fromWhere = "ToolBox";
        data.functionId = function.id;
        data.functionName = function.name;
        data.functionLogicId = function.func_logic_id;
        data.functionGroupId = function.func_group_id;
        data.bodyId = function.body_id;
        data.isUse = function.is_use;
        data.tag = function.tag;
        data.project_tag = function.project_tag;
        // Tracking runs before the operation opens. The result callback ignores both success and
        // failure.
        EventTracker.getInstance().track();
        CarDataManager.getInstance().openOperation(data, new OperationCallback() {
            @Override
            public void onResult(boolean success, Object... params) {

            }
        });
    }


    /**
     * Rebuilds from the function group at groupIndex, like loadFunctionItems, but sets the list
     * straight on the adapter and leaves the scroll fill unchanged. Nothing happens without a
     * selected brand.
     */
    @Override
    public void onFunctionSelected(int groupIndex) {
        final CarBrandListResult.Brand brand = CarBrandManager.getInstance().getSelectedBrand();
        if (functionAdapter != null && brand != null) {
            final List<com.chad.library.adapter.base.f.b_2> items = new ArrayList<>();
            List<DiagnosisListResult.ThirdFunctionGroup> groups = CarBrandManager.getInstance().getFunctionGroups();
            // A groupIndex that is out of range, or a null group list, still ends with an empty
            // list being set on the adapter, which clears the grid.
            if (groups != null && groupIndex >= 0 && groupIndex < groups.size()) {
                List<YSThirdFunction> thirdFunctionList = groups.get(groupIndex).func_list;
                if (thirdFunctionList != null && !thirdFunctionList.isEmpty()) {
                    for (YSThirdFunction function : thirdFunctionList) {
                        items.add(createFunctionItem(function, brand));
                    }
                }
            }
            functionAdapter.a(items);
        }
    }

    protected void updateScrollFill(NestedScrollView scrollView, List<com.chad.library.adapter.base.f.b_2> items) {
        // The scroll view fills the viewport only when the new items and the adapter's b() list
        // are both null or empty. For example, empty items but three entries in b() give false.
        // The parameter hides the scrollView field of the same name.
        if ((items != null && !items.isEmpty()) || (functionAdapter.b() != null && !functionAdapter.b().isEmpty())) {
            scrollView.setFillViewport(false);
        } else {
            scrollView.setFillViewport(true);
        }
    }
}
