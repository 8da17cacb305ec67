package com.car.lanrovia.module.main.fragment;


import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The smart-store tab's tools menu: the platform's menu is shown and 门店项目 opens the store's projects. */
@RunWith(RobolectricTestRunner.class)
public class SmartStoreFragmentMenuTest {
    @Test
    public void projectsToolOpensShopProjects() throws Exception {
        TestKit.tap(StoreSession.open("13700000010").tool("门店项目"));
        TestKit.follow(ShopProjectsActivity.class);
    }
}
