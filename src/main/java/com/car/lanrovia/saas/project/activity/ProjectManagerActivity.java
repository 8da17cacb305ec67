/*
 * Shows project items on two tabs, each backed by its own ProjectManagerFragment in a ViewPager.
 * The title bar's right text opens the template management screen with request code 1000. When
 * that screen returns result 1, every fragment is told to refresh. Tab clicks are matched by title
 * text and move the pager to the matching page.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.project.fragment.ProjectManagerFragment;
import com.car.lanrovia.smartStore.TabFragmentAdapter;
import com.talmedex.base.widget.tabLayout.tabLayoutFlow.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * 项目管理界面
 ******************************************************************************/
public class ProjectManagerActivity extends BaseActivity
{
    private TitleBar mTitleBar;
    private CustomTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Kept so that onActivityResult can reach each fragment to refresh it.
     */
    private List<ProjectManagerFragment> mFragments = new ArrayList<>();

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ProjectManagerActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used at the title bar's right-text click, and 1 is the success
        // result checked for.
        if (requestCode == 1000 && resultCode == 1) {
            // 刷新界面数据
            if (mFragments.size() > 0) {
                for (ProjectManagerFragment fragment : mFragments) {
                    fragment.update();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cartech_activity_project_manager);

        initView();
        initClick();
    }

    private void initView() {
        // 标题
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.project_manager_title);
        mTitleBar.setRightText(getString(R.string.project_manage));

        // 页面标题
        mTabLayout = findViewById(R.id.tab_layout);
        // Tab order matches page order: the first tab, which starts selected, is page 0, and the
        // second tab is page 1.
        mTabLayout.addTab(R.string.header_tab_title_goods, true).addTab(R.string.header_tab_title_service, false);

        // 内容
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // Clearing first keeps the list at exactly two fragments even if initView runs again.
        mFragments.clear();
        mFragments.add(new ProjectManagerFragment(2));
        mFragments.add(new ProjectManagerFragment(3));

        // The adapter gets its own copy of the list, so later changes to mFragments do not alter
        // the pages it shows.
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), new ArrayList<>(mFragments)));
        mViewPager.setCurrentItem(0);
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(view -> {
            onBackPressed();
        });

        mTitleBar.setRightTextListener(view -> {
            ProjectTemplateManagementActivity.startActivityForResult(this, 1000);
        });

        // Only the goods title selects page 0. Any other title falls through to page 1.
        mTabLayout.setOnClickListener((CustomTabLayout.OnTabClickListener) title -> {
            if (title.equals(getResources().getString(R.string.header_tab_title_goods))) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        });

    }
}
