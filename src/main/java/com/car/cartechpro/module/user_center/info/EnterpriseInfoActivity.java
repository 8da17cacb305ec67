/*
 * Shows the signed-in user's enterprise list and offers two routes to the login screen. onCreate
 * binds the views and wires the title bar and footer. It then gives a MineAdapter a page loader.
 * That loader refreshes user info through the LoginManager singleton and turns the resulting
 * company list into one header row followed by one row per company. Both the title action and the
 * footer open login through AppRouter.
 */
package com.car.cartechpro.module.user_center.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.loading.AppRouter;
import com.car.cartechpro.module.user_center.info.adapter.MineAdapter;
import com.car.cartechpro.module.user_center.info.item.CompanyItem;
import com.car.cartechpro.module.user_center.info.item.HeaderItem;
import com.car.cartechpro.module.user_center.login.data.LoginManager;
import com.car.datareport.DataReporter;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.chad.library.adapter.base.g.b_2;
import app.config.AppConfig;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseInfoActivity extends BaseActivity {
private TitleBar titleBar;
    private RecyclerView recyclerView;
    private MineAdapter adapter;
    private RelativeLayout footerLayout;
    private TextView subtitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_enterprise_list);
        titleBar = findViewById(R.id.enterprise_layout_title);
        recyclerView = findViewById(R.id.enterprise_rv_list);
        footerLayout = findViewById(R.id.enterprise_bottom_wrapper_layout);
        subtitle = findViewById(R.id.enterprise_subtitle);

        titleBar.setTitle(R.string.enterprise_info);
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The footer opens login directly, while the title action below reports an event before
        // opening the same screen.
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openLogin();
            }
        });
        TitleBar.TitleAction titleAction = new TitleBar.TitleAction();
        // Night mode is read once here, so switching it while this screen is open does not recolor
        // the action text.
        titleAction.setTextColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.text_common2) : Color.WHITE);
        titleAction.setText(getString(R.string.car_login));
        titleAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 1713 is reported on each tap, before navigation starts.
                DataReporter.getInstance().createEvent().report(1713);
                AppRouter.openLogin();
            }
        });
        titleBar.setRightView(TitleBar.TitleMode.TEXT, titleAction);
        // The subtitle format string is filled with the configured alert email as its argument.
        subtitle.setText(getString(R.string.enterprise_subtitle, AppConfig.ENTERPRISE_ALERT_EMAIL));
        adapter = new MineAdapter();
        b_2 itemDecoration = new b_2();
        itemDecoration.a_6(this);
        itemDecoration.d(R.string.enterprise_empty_tip);
        adapter.a(itemDecoration);
        adapter.c(true);
        adapter.a(false);
        // The loader ignores page and pageSize and rebuilds the full list on every call.
        adapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int pageSize, com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> callback) {
                // With no cached user, the no-argument callback.a() is called and no refresh
                // request is sent.
                if (LoginManager.getInstance().getUserInfo() == null) {
                    callback.a();
                    return;
                }
                // The list is built only inside the refresh callback, so it reflects the company
                // list after this refresh.
                LoginManager.getInstance().refreshUserInfo(new LoginManager.LoginCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            List<com.chad.library.adapter.base.f.b_2> list = new ArrayList<>();
                            List<CompanyInfo> enterpriseInfoList = LoginManager.getInstance().getCompanyList();
                            // A null or empty company list also skips the header, so callback.a
                            // receives an empty list rather than a lone header. For example, three
                            // companies give four rows: a header titled with count 3, then three
                            // CompanyItems in list order.
                            if (enterpriseInfoList != null && !enterpriseInfoList.isEmpty()) {
                                HeaderItem headerItem = new HeaderItem();
                                headerItem.setTitle(getString(R.string.enterprise_info_count, enterpriseInfoList.size()));
                                list.add(headerItem);
                                for (CompanyInfo companyInfo : enterpriseInfoList) {
                                    CompanyItem companyItem = new CompanyItem();
                                    companyItem.setCompanyInfo(companyInfo);
                                    list.add(companyItem);
                                }
                            }
                            callback.a(list);
                        } else {
                            // A failed refresh ends in the same no-argument callback.a() used when
                            // no user is signed in.
                            callback.a();
                        }

                    }
                });
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
