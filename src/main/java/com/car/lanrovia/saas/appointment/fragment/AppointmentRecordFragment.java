/*
 * Shows one tab of appointment records as a paged list whose type comes from the fragment
 * arguments, and runs the accept, cancel, share and edit actions for each row. The adapter's load
 * listener turns start and count into a page number for requestData, and requestData merges each
 * page into mData and hands new AppointmentItem rows back to the adapter. Accepting goes through a
 * confirm dialog and receiveAppointment, and cancelling goes through a ReasonPopupWindow that also
 * takes keyboard events. After a successful accept or cancel, and when tab counts arrive, the
 * fragment casts its host to AppointmentRecordActivity to refresh it or set tab labels, so it must
 * be hosted there.
 */
package com.car.lanrovia.saas.appointment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.appointment.activity.AppointmentDetailActivity;
import com.car.lanrovia.saas.appointment.activity.AppointmentRecordActivity;
import com.car.lanrovia.saas.appointment.view.ReasonPopupWindow;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.AppointmentCancelData;
import com.lanrovia.interfaces.saas.data.AppointmentReceivingData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.AppointmentListResult;
import com.lanrovia.interfaces.saas.struct.AppointmentInfo;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.AdvancedSoftKeyBoardListener;

import app.log2.LogUtils;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

import base.ListItem;

import app.saas.SaasRestApiAccessor;

import app.workshop.list.AppointmentItem;

import appointment.AppointmentShareHelper;

/**
 * 描述：预约记录页面fragment
 */
public class AppointmentRecordFragment extends Fragment {
    private static final String TAG = "AppointmentRecordFragment";
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;
    /**
     * Holds every AppointmentInfo loaded so far, in adapter order. Page 1 clears it and later
     * pages append, which keeps item click positions pointing at the right record.
     */
    private List<AppointmentInfo> mData = new ArrayList<>();
    private LinearLayout mNoDataLayout;
    /**
     * Stays 0 until onViewCreated copies it from the arguments.
     */
    private int mType;          //0-未接单 1-已预约
    private View mRoot;
    /**
     * Null until the first cancel action, and then replaced by each later cancel, so the keyboard
     * listener has to check for null every time.
     */
    private ReasonPopupWindow recyclerPopupWindow;

    /** The system makes the fragment again through this constructor, with the arguments it had. */
    public AppointmentRecordFragment() {
    }

    /**
     * The type is kept in the arguments and read from them when the view is made. Both
     * getAppointmentList and the counts update depend on it.
     */
    public AppointmentRecordFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, because the fragment manager
        // adds it to the container itself.
        return inflater.inflate(R.layout.fragment_appointment_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set, and getInt returns 0 when the "type"
        // key is missing.
        mType = requireArguments().getInt("type");
        initView(view);
    }

    private void initView(View view) {
        // mRoot and mRecyclerView must be found before initAdapter, because showSoftKey at the end
        // of it registers the keyboard listener on both views.
        mRoot = (View) view.findViewById(R.id.root_view);
        mRecyclerView = view.findViewById(R.id.rv_apprecord);
        mNoDataLayout = view.findViewById(R.id.ll_no_data);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new SaasAdapter();
        // The status view is set up with the host activity as its context and attached to the
        // adapter.
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(getActivity());
        mAdapter.setStatusView(statusViewConfigurer);
        // Pull-to-refresh and load-more both go through the load listener set below, and refresh
        // starts again from start 0, which is page 1.
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);

        // A one-column grid, so each row fills the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Both branches return 1, so every view type takes the single column.
                if (mAdapter.getItemViewType(position) == 1) {
                    return 1;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Rows are spaced 10dp apart in both directions, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new GridSameSpaceDecoration(ScreenUtils.dpToPxInt(getActivity(), 10), ScreenUtils.dpToPxInt(getActivity(), 10)));

        // The adapter gives start and count, which are turned into a 1-based page number. For
        // example, start 0 with count 20 gives page 1, and start 40 gives page 3.
        mAdapter.setOnLoadDataListener((start, count, callback) -> requestData(start / count + 1, callback));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item positions index mData, so mData must hold exactly the loaded items in adapter
            // order.
            AppointmentDetailActivity.startActivity(getActivity(), mData.get(position).id);
        });

        mRecyclerView.setAdapter(mAdapter);
        // Runs last, once mRoot and mRecyclerView are set.
        showSoftKey();
    }

    /**
     * Keyboard show and hide events go to the cancel-reason popup. Before the first
     * cancelAppointment there is no popup, so the events are only logged.
     */
    private void showSoftKey() {
        AdvancedSoftKeyBoardListener.setListener(new AdvancedSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The popup exists only after cancelAppointment, so this event is logged and
                // dropped.
                if (recyclerPopupWindow == null) {
                    LogUtils.info(TAG, "recyclerPopupWindow == null");
                    return;
                }
                // Passes the keyboard height so the popup can react while the reason is typed.
                recyclerPopupWindow.setKeyboardVisible(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                if (recyclerPopupWindow == null) {
                    LogUtils.info(TAG, "recyclerPopupWindow == null");
                    return;
                }
                recyclerPopupWindow.setKeyboardVisible(false, height);
            }
        }, mRoot, mRecyclerView);

    }

    /**
     * offset is the 1-based page number from the load listener. The progress dialog is hidden on
     * both the success and error paths, including a success response with a null result.
     */
    private void requestData(int offset, DataCallback<ListItem> callback) {
        // Shown on every page request, and hidden only in the success or error branches below.
        DialogUtils.showProgress(getActivity());
        // mType tells the list endpoint which tab's records to return for this page.
        SaasRestApiAccessor.getAppointmentList(offset, mType, new SaasRestApiAccessor.ResponseCallback<AppointmentListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<AppointmentListResult> orgMapRsp) {
                if (orgMapRsp.isSuccess() && orgMapRsp.result != null) {
                    // Page 1 means a refresh, so earlier results are dropped. Later pages append.
                    if (offset == 1) {
                        mData.clear();
                    }
                    mData.addAll(orgMapRsp.result.list);
                    // Checked after merging, so an empty later page does not show the no-data
                    // layout while earlier rows exist.
                    boolean noAppointment = mData.size() == 0;
                    handleNoDataLayoutDisplay(noAppointment);
                    // Only the new page becomes rows, since the adapter is handed just the items
                    // loaded by this request.
                    List<ListItem> items = new ArrayList<>();
                    for (AppointmentInfo itemInfo : orgMapRsp.result.list) {
                        items.add(new AppointmentItem(itemInfo)
                                .setListener(new AppointmentItem.AppointmentActionListener() {
                                    @Override
                                    public void onItemEdit(int id) {
                                        // Edit opens the order record detail for this id, with 0
                                        // as the second argument.
                                        OrderRecordDetailActivity.startActivity(getActivity(), id, 0);
                                    }

                                    @Override
                                    public void onItemDelete(AppointmentInfo info) {
                                        // The delete callback hands the appointment to
                                        // AppointmentShareHelper.share and sends no delete
                                        // request.
                                        AppointmentShareHelper.share(getActivity(), info);
                                    }

                                    @Override
                                    public void onItemConfirm(int id) {
                                        // Accepting needs a confirmation first, and the request
                                        // goes out only from the dialog.
                                        showReceiveAppointmentDialog(id);
                                    }

                                    @Override
                                    public void onItemCancel(int id) {
                                        cancelAppointment(id);
                                    }
                                })
                        );
                    }
                    // Delivered before the counts update and before the dialog is hidden.
                    callback.onDataLoaded(items);
                    //显示该预约单记录页面的各个tab上的订单数量
                    new Handler().postDelayed(() -> updateDataCounts(orgMapRsp), 100);
                    // Hidden right away, while the count update still waits for its delayed post.
                    DialogUtils.hideProgress();
                } else {
                    onError(orgMapRsp.errcode, orgMapRsp.errmsg);
                }
            }

            private void updateDataCounts(SsResponse<AppointmentListResult> orgMapRsp) {
                // not_received_count goes to tab 0 and received_count to tab 1, whatever type this
                // fragment shows.
                updateDataNum(orgMapRsp.result.not_received_count, orgMapRsp.result.received_count);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
                DialogUtils.hideProgress();
                // Tells the adapter's callback that this load failed, after the toast and the
                // hidden dialog.
                callback.onLoadFailed();
            }
        });
    }

    //处理无数据提示界面。暂无预约记录
    private void handleNoDataLayoutDisplay(boolean noAppointment) {
        // Shows the no-data layout or the list, never both. For example, a first page with 0 rows
        // shows the no-data layout.
        if (noAppointment) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until onViewCreated has built the adapter.
     */
    public void update() {
        // Called by the host before this view exists, mAdapter is still null, so nothing happens.
        if (mAdapter != null) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    //显示待接单，已预约两个tab后端返回的数字
    private void updateDataNum(int noReceiveNum, int receivedNum) {
        // Either tab's fragment sets both tab labels. getActivity is checked because a delayed
        // post can run after the fragment has detached.
        if ((mType == 0 || mType == 1) && getActivity() != null) {
            ((AppointmentRecordActivity) getActivity()).updateTabLayout(0, String.valueOf(noReceiveNum));
            ((AppointmentRecordActivity) getActivity()).updateTabLayout(1, String.valueOf(receivedNum));
        }
    }

    /**
     * Only the confirm button, where isCancel is false, sends the receive request.
     */
    private void showReceiveAppointmentDialog(int id) {
        DialogUtils.showCustomTextDialog(
                "是否确认接单",
                "确认接单",
                "取消",
                new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog dialog, boolean isCancel) {
                        // isCancel is true for the cancel button, which only closes the dialog.
                        if (!isCancel) {
                            receiveAppointment(id);
                        }
                    }
                }
        );
    }

    private void receiveAppointment(int id) {
        // The response has no result to read, so only its success flag and error fields are used.
        SaasRestApiAccessor.receiveAppointment(new AppointmentReceivingData(id), new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse objectSsResponse) {
                if (objectSsResponse.isSuccess()) {
                    // The host is refreshed after an accept, but only while the fragment is still
                    // attached.
                    if (getActivity() != null) {
                        ((AppointmentRecordActivity) getActivity()).update();
                    }
                    // The success toast shows even when the fragment has detached and no refresh
                    // happened.
                    ToastUtil.toastText("接单成功");
                } else {
                    onError(objectSsResponse.errcode, objectSsResponse.errmsg);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }
        });
    }

    /**
     * A new popup replaces the field on each cancel, so keyboard events always reach the latest
     * one. The request is sent only after a reason is chosen, and a successful cancel refreshes
     * the host without a toast.
     */
    private void cancelAppointment(int id) {
        // The popup is created before its callback is set, so the reason chosen later is tied to
        // this id.
        recyclerPopupWindow = new ReasonPopupWindow(getActivity());
        recyclerPopupWindow.setSelectedItemCallBack(content -> {
            AppointmentCancelData appointmentCancelData = new AppointmentCancelData();
            appointmentCancelData.appointment_id = id;
            // The reason picked or typed in the popup is sent as the cancel remark.
            appointmentCancelData.remark = content;
            SaasRestApiAccessor.cancelAppointment(appointmentCancelData, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public boolean isValid() {
                    return false;
                }

                @Override
                public void onResponse(SsResponse objectSsResponse) {
                    if (objectSsResponse.isSuccess()) {
                        // A successful cancel shows no toast and only asks the host to update,
                        // when there is still a host.
                        if (getActivity() != null) {
                            ((AppointmentRecordActivity) getActivity()).update();
                        }
                    } else {
                        onError(objectSsResponse.errcode, objectSsResponse.errmsg);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    ToastUtil.toastText(errMsg);
                }
            });
        });
        // Shows or hides the popup, anchored to the list.
        recyclerPopupWindow.toggle(mRecyclerView);
    }


}
