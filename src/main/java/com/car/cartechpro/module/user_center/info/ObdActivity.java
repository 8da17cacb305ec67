/*
 * Lists the signed-in user's OBD devices and lets the user bind a new one from the title bar.
 * onCreate registers with RxBus, wires the title bar and footer, and gives a MineAdapter a page
 * loader. That loader refreshes user info through LoginManager and builds one header plus one
 * ObdItem per device that has device data. createObdItem attaches the tap behaviour to each row: a
 * web page for tag-1 devices, otherwise a login prompt. onDestroy unregisters from RxBus, matching
 * the registration in onCreate.
 */
package com.car.cartechpro.module.user_center.info;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.loading.AppRouter;
import com.car.cartechpro.loading.CommonDialogs;
import com.car.cartechpro.module.user_center.info.adapter.MineAdapter;
import com.car.cartechpro.module.user_center.info.item.HeaderItem;
import com.car.cartechpro.module.user_center.info.item.ObdItem;
import com.car.cartechpro.module.user_center.login.data.LoginManager;
import com.car.cartechpro.module.user_center.login.data.ObdInfo2;
import com.car.datareport.ReportEvent;
import com.car.datareport.DataReporter;
import com.chad.library.adapter.base.g.b_2;
import com.hwangjr.rxbus.RxBus;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ObdActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private MineAdapter adapter;
    private RelativeLayout footerLayout;
    private TextView subtitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_list);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
        // bus keeps this activity registered after it is destroyed.
        RxBus.get().register(this);
        titleBar = findViewById(R.id.layout_title);
        recyclerView = findViewById(R.id.rv_obd_list);
        footerLayout = findViewById(R.id.bottom_wrapper_layout);
        subtitle = findViewById(R.id.subtitle);

        titleBar.setTitle(R.string.obd_device_list);
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TitleBar.TitleAction titleAction = new TitleBar.TitleAction();
        titleAction.setText(getString(R.string.bind_new_obd));
        titleAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends two events: 1706 with no data, then 1003 tagged with index
                // "OBDManage". That is the same source string passed to the add dialog.
                DataReporter.getInstance().createEvent().report(1706);
                ReportEvent event = DataReporter.getInstance().createEvent();
                event.put("index", "OBDManage");
                event.report(1003);
                CommonDialogs.showAddObd("OBDManage", new CommonDialogs.ResultListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        // adapter.t() runs only after a successful bind; a cancelled or failed
                        // dialog leaves the list untouched.
                        if (isSuccess) {
                            adapter.t();
                        }
                    }
                });
            }
        });
        titleBar.setRightView(TitleBar.TitleMode.TEXT, titleAction);


        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openLogin();
            }
        });
        // Uses the same subtitle string and alert email as the enterprise screen.
        subtitle.setText(getString(R.string.enterprise_subtitle, AppConfig.ENTERPRISE_ALERT_EMAIL));
        adapter = new MineAdapter();
        b_2 itemDecoration = new b_2();
        itemDecoration.a_6(this);
        itemDecoration.d(R.string.obd_empty_tip);
        adapter.a(itemDecoration);
        adapter.c(true);
        adapter.a(false);
        // As on the enterprise screen, page and pageSize are unused and each call rebuilds the
        // whole list.
        adapter.a(new com.chad.library.adapter.base.b_2<com.chad.library.adapter.base.f.b_2>() {
            @Override
            public void a(int page, int pageSize, com.chad.library.adapter.base.a_2<com.chad.library.adapter.base.f.b_2> callback) {
                // No cached user means no refresh request, only the no-argument callback.a().
                if (LoginManager.getInstance().getUserInfo() == null) {
                    callback.a();
                    return;
                }
                LoginManager.getInstance().refreshUserInfo(new LoginManager.LoginCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            List<com.chad.library.adapter.base.f.b_2> list = new ArrayList<>();
                            List<ObdInfo2> obds = LoginManager.getInstance().getObdList();
                            // The header count comes from obds.size(), taken before devices
                            // without data are skipped. For example, two entries, one with a null
                            // getObd(), give a header counting 2 and a single ObdItem row.
                            if (obds != null && !obds.isEmpty()) {
                                HeaderItem headerItem = new HeaderItem();
                                headerItem.setTitle(getString(R.string.obd_info_count, obds.size()));
                                list.add(headerItem);
                                for (ObdInfo2 obd : obds) {
                                    // Entries with a null getObd() are dropped, because
                                    // createObdItem and its click handler both dereference
                                    // getObd().
                                    if (obd.getObd() != null) {
                                        list.add(createObdItem(obd));
                                    }
                                }
                            }
                            callback.a(list);

                        } else {
                            // A failed refresh uses the same no-argument callback.a() as the
                            // signed-out case.
                            callback.a();
                        }

                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        RxBus.get().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies device, description and state from the ObdInfo2 into a new ObdItem. The click handler
     * captures obd itself and reads getObd() again on each tap.
     */
    private com.chad.library.adapter.base.f.b_2 createObdItem(final ObdInfo2 obd) {
        ObdItem obdItem = new ObdItem();
        obdItem.setObd(obd.getObd());
        obdItem.setDescription(obd.getDescription());
        obdItem.setState(obd.getState());
        obdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 opens a web page whose URL LoginManager builds from the configured web
                // base URL and the device uuid. Any other tag shows a login dialog and opens login
                // only when it is not cancelled.
                if (1 == obd.getObd().obd_type_tag) {
                    AppRouter.openWebPage(getString(R.string.info_regimen), LoginManager.getInstance().getObdUrl(AppConfig.WEB_BASE_URL, obd.getObd().uuid));
                } else {
                    CommonDialogs.showLoginDialog(new CommonDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean isCancel) {
                            if (!isCancel) {
                                AppRouter.openLogin();
                            }
                        }
                    });
                }
            }
        });
        return obdItem;
    }
}
