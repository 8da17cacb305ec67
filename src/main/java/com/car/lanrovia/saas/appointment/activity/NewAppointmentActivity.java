/*
 * Runs a four-step wizard for creating an appointment. A ViewPager hosts the step fragments. They
 * call back into the activity to store the phone, arrival date and time, item list and chosen
 * customer car in one shared AddAppointmentData. On create, the activity builds the pages and then
 * fetches the appointment config, which fills step 2 and refreshes step 3. Step 4 is refreshed
 * through updateFourthStep before it is shown. AddAppointment sends the collected data, then
 * closes this screen and opens the detail screen.
 */
package com.car.lanrovia.saas.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.appointment.fragment.BackPressHandler;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep1Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep2Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep3Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep4Fragment;
import com.car.lanrovia.smartStore.TabFragmentAdapter;
import com.lanrovia.interfaces.saas.data.AddAppointmentData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.AddAppointmentResult;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.NoteItem;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

import app.saas.SaasRestApiAccessor;

/**
 * 描述：新建预约单
 */
public class NewAppointmentActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts as an empty result, and the server response replaces it only when that result is
     * non-null, so getAppointmentConfigData never returns null.
     */
    private AppointmentConfigInfoResult mAppointmentConfigData = new AppointmentConfigInfoResult();
    /**
     * One request object that the fragments fill in step by step; AddAppointment sends it as it
     * stands.
     */
    private AddAppointmentData mAddAppointmentData = new AddAppointmentData();

    private CustomerCarInfo mCustomerCarInfo;

    /**
     * Date and time are kept apart because arrival_time is only rebuilt when a time is saved;
     * saving only a date leaves arrival_time unchanged.
     */
    private String mArrivalDate = "";   //选中的预计到店日期文本
    private String mArrivalTime = "";   //选中的预计到店时间文本

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewAppointmentActivity.class));
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewAppointmentActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_appointment);
        initView();
        initData();
    }

    private void initData() {
        SaasRestApiAccessor.getAppointmentConfig(new SaasRestApiAccessor.ResponseCallback<AppointmentConfigInfoResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<AppointmentConfigInfoResult> orgMapRsp) {
                if (orgMapRsp.isSuccess() && orgMapRsp.result != null) {
                    // The pager makes the step pages on its first layout; a config that comes sooner waits for them.
                    if (mFragments.get(2).getView() == null) {
                        // Re-runs the same handler every 50 ms until step 3 has a view; no retry
                        // count limits this.
                        mViewPager.postDelayed(() -> onResponse(orgMapRsp), 50);
                        return;
                    }
                    mAppointmentConfigData = orgMapRsp.result;
                    // The item list reaches step 2 only when it is non-empty, so an empty or
                    // missing list leaves step 2 with whatever it already shows.
                    if (mAppointmentConfigData != null && mAppointmentConfigData.item_list != null && mAppointmentConfigData.item_list.size() != 0) {
                        updateStep2Data(orgMapRsp.result.item_list);
                    }
                    NewAppointmentStep3Fragment fragment = (NewAppointmentStep3Fragment) mFragments.get(2);
                    fragment.update();
                } else {
                    onError(orgMapRsp.errcode, orgMapRsp.errmsg);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }
        });
    }

    //更新step2页面数据
    private void updateStep2Data(List<String> list) {
        // Each config string becomes a NoteItem, in the same order as the list.
        List<ListItem> items = new ArrayList<>();
        for (String item : list) {
            items.add(new NoteItem(item));
        }
        NewAppointmentStep2Fragment step2Fragment = ((NewAppointmentStep2Fragment) mFragments.get(1));
        step2Fragment.update(items);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.tb_title);
        mTitleBar.setTitle(R.string.appointment_new);
        mTitleBar.setLeftImageListener(v -> NewAppointmentActivity.this.onBackPressed());

        mViewPager = findViewById(R.id.vp_view_pager);
        mFragments.clear();
        // The order here fixes the indices used across the class: 0 is step 1, 1 is step 2, 2 is
        // step 3 and 3 is step 4.
        mFragments.add(restoredOr(new NewAppointmentStep1Fragment()));
        mFragments.add(restoredOr(new NewAppointmentStep2Fragment()));
        mFragments.add(restoredOr(new NewAppointmentStep3Fragment()));
        mFragments.add(restoredOr(new NewAppointmentStep4Fragment()));
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page alive once it is created, so the views
        // that updates and casts rely on are not dropped when the user swipes.
        mViewPager.setOffscreenPageLimit(4);
    }

    // After recreation the pager reuses the fragments restored by the manager, so use those.
    private Fragment restoredOr(Fragment created) {
        // Matches on the exact class, and the first restored fragment of that class wins;
        // subclasses do not match.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == created.getClass()) {
                return f;
            }
        }
        return created;
    }

    public void nextStep(int next) {
        mViewPager.setCurrentItem(next);
    }

    public void savePhone(String phone) {
        mAddAppointmentData.mobile = phone;
        // Entering a phone resets customer_car_id to 0, so the request names the customer by
        // mobile. onActivityResult does the reverse. mCustomerCarInfo itself is not cleared here.
        mAddAppointmentData.customer_car_id = 0;
    }

    public void saveArrivalDate(String arrivalDate) {
        mArrivalDate = arrivalDate;
    }

    public void saveArrivalTime(String arrivalTime) {
        mArrivalTime = arrivalTime;
        // For example, date "D" and time "T" give "D T". If no date was saved, the value starts
        // with a space.
        mAddAppointmentData.arrival_time = mArrivalDate + " " + mArrivalTime;
    }

    //保存添加预约单页面二填写的item_list到添加预约单数据中
    public void saveItemList(List<String> itemList) {
        // Clearing first replaces the earlier selection instead of appending to it.
        mAddAppointmentData.item_list.clear();
        mAddAppointmentData.item_list.addAll(itemList);
    }

    public boolean hasArrivalTime() {
        return !TextUtils.isEmpty(mArrivalTime);
    }

    public boolean isNullCustomInfo() {
        return mCustomerCarInfo == null;
    }

    public void deleteCustomerCarInfo() {
        mCustomerCarInfo = null;
    }

    /**
     * Only the field is reset: hasArrivalTime turns false, but arrival_time in the request keeps
     * its last combined value.
     */
    public void deleteArrivalTime() {
        mArrivalTime = "";
    }

    public void updateFourthStep() {
        ((NewAppointmentStep4Fragment) mFragments.get(3)).updateAddAppointmentData();
        // Step 4 is updated before the switch, so the page shows the current request data when it
        // appears.
        nextStep(3);
    }

    public CustomerCarInfo getCustomInfo() {
        return mCustomerCarInfo;
    }

    public AddAppointmentData getAddAppointmentData() {
        return mAddAppointmentData;
    }

    public AppointmentConfigInfoResult getAppointmentConfigData() {
        return mAppointmentConfigData;
    }

    public void AddAppointment() {
        SaasRestApiAccessor.addAppointment(mAddAppointmentData, new SaasRestApiAccessor.ResponseCallback<AddAppointmentResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<AddAppointmentResult> orgMapRsp) {
                if (orgMapRsp.isSuccess() && orgMapRsp.result != null) {
                    ToastUtil.toastText("新建成功");
                    // Waits 300 ms after the success toast before closing. The Handler is tied to
                    // the looper of the thread running this callback.
                    new Handler().postDelayed(() -> openDetailAndFinish(orgMapRsp), 300);
                } else {
                    onError(orgMapRsp.errcode, orgMapRsp.errmsg);
                }
            }

            private void openDetailAndFinish(SsResponse<AddAppointmentResult> orgMapRsp) {
                // Finishes this screen first, then opens the detail screen for the new
                // appointment_id from whatever activity ApplicationUtils reports as on top.
                NewAppointmentActivity.this.finish();
                AppointmentDetailActivity.startActivity(ApplicationUtils.getInstance().getTopActivity(), orgMapRsp.result.appointment_id);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }
        });
    }

    public String getCustomerCarInfoStr() {
        // Precondition: a customer car must already be chosen (isNullCustomInfo false); otherwise
        // mCustomerCarInfo is null and the field access throws.
        return StringUtils.append(mCustomerCarInfo.car_number,
                "\n",
                mCustomerCarInfo.getCarString(),
                "\n",
                mCustomerCarInfo.getUserInfoDescription());
    }

    @Override
    public void onBackPressed() {
        int currentItem = mViewPager.getCurrentItem();
        // A page that implements BackPressHandler decides what back does. Any other page falls
        // back to the default, which closes the activity.
        if (mFragments.get(currentItem) instanceof BackPressHandler) {
            ((BackPressHandler) mFragments.get(currentItem)).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled picker, changes nothing.
        if (data == null) {
            return;
        }
        // The request and result codes must both be 1001 for a customer car selection to be taken.
        if (requestCode == 1001 && resultCode == 1001) {
            if (data.hasExtra("CUSTOMER_CAR_INFO")) {
                CustomerCarInfo customerCarInfo = (CustomerCarInfo) data.getSerializableExtra("CUSTOMER_CAR_INFO");
                mCustomerCarInfo = customerCarInfo;
                //清空手机号，改用所选客户车辆的id
                mAddAppointmentData.mobile = "";
                // Choosing a car clears the mobile and uses the car id instead, the reverse of
                // savePhone, so the request carries only one of the two.
                mAddAppointmentData.customer_car_id = customerCarInfo.id;
                ((NewAppointmentStep1Fragment) mFragments.get(0)).updateCustomerCarInfo();
            }
        }
    }

}
