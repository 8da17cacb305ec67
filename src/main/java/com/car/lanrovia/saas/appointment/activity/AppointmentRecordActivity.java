/*
 * Hosts four AppointmentRecordFragment pages, indexed 0 to 3, in a ViewPager under a four-title
 * tab layout. The title bar's right text opens NewAppointmentActivity. mIsInit stops a second load
 * on the first start: onCreate sets it, onStop clears it, and onStart refreshes every fragment
 * only when it is false, which is when the screen returns after being stopped. onNewIntent also
 * refreshes all pages, and updateTabLayout sets one tab's count text.
 */
package com.car.lanrovia.saas.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.base.view.YSErrorInfoView;
import com.car.lanrovia.saas.appointment.fragment.AppointmentRecordFragment;
import com.car.lanrovia.smartStore.TabFragmentAdapter;
import com.talmedex.base.widget.tabLayout.tabLayoutAverage.AverageTabLayout4;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRecordActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private YSErrorInfoView mErrorInfoView;
    private AverageTabLayout4 mTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * True only between onCreate and the first onStop, so the first onStart skips update().
     */
    private boolean mIsInit = false;
    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.str_appointment_record);
        mTitleBar.setRightText(getString(R.string.add));
        mErrorInfoView = findViewById(R.id.error_info_view);
        mTabLayout = findViewById(R.id.tab_layout);
        // The order of titles must match the fragment indices and the click mapping below. The
        // first two tabs start with a count of "0" and the others with an empty count.
        mTabLayout.setTitles("待接单", "已接单", "已开单", "已取消")
                .setCounts("0", "0", "", "");
        mViewPager = findViewById(R.id.view_pager);

        mViewPager = findViewById(R.id.view_pager);
        mFragments.clear();
        // The constructor argument is the page index, matching the title position in setTitles.
        mFragments.add(new AppointmentRecordFragment(0));
        mFragments.add(new AppointmentRecordFragment(1));
        mFragments.add(new AppointmentRecordFragment(2));
        mFragments.add(new AppointmentRecordFragment(3));
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setCurrentItem(0);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        // When the new screen covers this one, onStop clears mIsInit, so on return onStart
        // refreshes the lists; no onActivityResult is involved.
        mTitleBar.setRightTextListener(v -> NewAppointmentActivity.startActivityForResult(this, 1000));
        // Each branch checks whether the clicked string contains one title and shows the page at
        // that title's index. A string matching none leaves the page unchanged.
        mTabLayout.setOnClickListener((AverageTabLayout4.OnTabClickListener) s -> {
            if (s.contains("待接单")) {
                mViewPager.setCurrentItem(0);
            } else if (s.contains("已接单")) {
                mViewPager.setCurrentItem(1);
            } else if (s.contains("已开单")) {
                mViewPager.setCurrentItem(2);
            } else if (s.contains("已取消")) {
                mViewPager.setCurrentItem(3);
            }
        });
    }

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AppointmentRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appointment_record);
        initView();
        registerListener();
        mIsInit = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        update();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsInit) {
            update();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsInit = false;
    }

    /**
     * The fixed bound of 4 and the cast both rely on initView always filling mFragments with
     * exactly four AppointmentRecordFragment pages.
     */
    public void update() {
        for (int i = 0; i < 4; i++) {
            ((AppointmentRecordFragment) mFragments.get(i)).update();
        }
    }

    /**
     * Updates the count shown on tab index (0 to 3, same order as the titles).
     */
    public void updateTabLayout(int index, String count) {
        mTabLayout.updateCount(index, count);
    }
}
