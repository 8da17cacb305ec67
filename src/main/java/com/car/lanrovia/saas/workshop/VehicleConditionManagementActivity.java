/*
 * Hosts three VehicleConditionManagementFragment pages, for types 1, 2 and 3, in a ViewPager under
 * a tab bar. Each fragment pushes its count into the tabs through updateTabLayout, and a result
 * from the detail screen refreshes every page.
 */
package com.car.lanrovia.saas.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.smartStore.TabFragmentAdapter;
import com.lanrovia.interfaces.saas.data.CarConditionListData;
import com.talmedex.base.widget.tabLayout.tabLayoutAverage.AverageTabLayout3;

import java.util.ArrayList;
import java.util.List;

public class VehicleConditionManagementActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private AverageTabLayout3 mTabLayout;
    private ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_condition_management);
        initView();
        registerListener();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.vehicle_condition_management);

        mTabLayout = findViewById(R.id.v_tab_layout);
        // The third tab starts with an empty count because type 3 fragments never report one.
        mTabLayout.setTabTitles("待检查", "检查中", "检查完成")
                .setTabNumbers("0", "0", "");

        mViewPager = findViewById(R.id.vp_main);
        mFragments.clear();
        mFragments.add(new VehicleConditionManagementFragment(1));
        mFragments.add(new VehicleConditionManagementFragment(2));
        mFragments.add(new VehicleConditionManagementFragment(3));
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setCurrentItem(0);
        // A limit of 3 keeps all pages alive, so each fragment loads and reports its count without
        // being visited.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(view -> onBackPressed());
        // Tab index comes from CarConditionListData.getType minus 1, matching the order in which
        // the fragments were added.
        mTabLayout.setOnClickListener((AverageTabLayout3.OnTabClickListener) type -> mViewPager.setCurrentItem(CarConditionListData.getType(type) - 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragments open the detail screen from this activity with request code 1000; result 1
        // refreshes all three lists, so the counts move between tabs.
        if (requestCode == 1000 && resultCode == 1) {
            if (mFragments.size() > 0) {
                for (Fragment fragment : mFragments) {
                    ((VehicleConditionManagementFragment) fragment).update();
                }
            }
        }
    }

    /**
     * Fragments call this with index type minus 1.
     */
    public void updateTabLayout(int index, String number) {
        mTabLayout.updateTabNumber(index, number);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, VehicleConditionManagementActivity.class);
        activity.startActivity(intent);
    }

}
