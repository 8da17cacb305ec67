package com.car.lanrovia.module.user_center.info;

import app.analytics.DataReportManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiConfig;
import app.login.model.CarListManager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.user_center.info.adapter.CarListAdapter;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.result.CarListResult;

/**
 * Shows the user's car counts and list of connected cars. onCreate wires the title bar and the tip
 * banner, puts the open-platform base URL into the tip text, and asks CarListManager to fetch the
 * list. The callback gets only a success flag and reads the cached result back from the manager
 * before binding counts and adapter. If the request fails or the result is null, the counts and
 * list keep their layout defaults.
 */
public class CarManagerActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private RelativeLayout mTipRoot;
    private TextView mTipDetail;
    private TextView mRemindNum;
    private TextView mConnectNum;
    private ListView mListView;
    private CarListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_manager_activity);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(getString(R.string.my_car_manager));
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTipRoot = findViewById(R.id.tip_root);
        mTipDetail = findViewById(R.id.tip_detail);
        mRemindNum = findViewById(R.id.remind_num);
        mConnectNum = findViewById(R.id.connect_num);
        mListView = findViewById(R.id.list_view);

        mTipRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 1736 is recorded before the web page opens with the login token.
                DataReportManager.getInstance().newEvent().setEventId(1736);
                ActivityJumper.openWebWithLoginToken();
            }
        });

        // ApiConfig.openPlatformBaseUrl fills the format argument of car_box_introduce.
        mTipDetail.setText(getString(R.string.car_box_introduce, ApiConfig.openPlatformBaseUrl));

        CarListManager.getInstance().requestCarList(new CarListManager.CarListCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // The data is fetched back from CarListManager, because the callback carries
                    // no payload.
                    CarListResult result = CarListManager.getInstance().getCarList();
                    if (result != null) {
                        // String.valueOf is needed because TextView.setText(int) would treat the
                        // count as a string resource ID.
                        mRemindNum.setText(String.valueOf(result.remindCarNum));
                        mConnectNum.setText(String.valueOf(result.useCarNum));
                        // A new adapter is built over connectCarList on each successful result,
                        // replacing any earlier one.
                        mAdapter = new CarListAdapter(CarManagerActivity.this, result.connectCarList);
                        mListView.setAdapter(mAdapter);
                    }
                }
            }
        });
    }
}
