/*
 * Opens shop pages through ActivityJumper, with titles and URLs built on ApiConfig.h5ShopBaseUrl.
 */
package com.car.lanrovia.utils;

import app.api.ApiConfig;

public class ShopNavigator {

    public static void openAnnualPlanPage(String url) {
        ActivityJumper.openWebPageWithOptions("年费套餐", url, true, true);
    }

    public static void openSinglePlanPage(int planId) {
        ActivityJumper.openWebPageWithOptions("单次套餐", ApiConfig.h5ShopBaseUrl + "shopList/comfirmDetail?goodId=" + planId + "&isClear=1&source=APP",true, true);
    }

    public static void openPlanDetailPage() {
        int planId = 0;
        // launchState 0 or 1 selects goodId 19 and 2 selects 274; any other value leaves planId at
        // 0 in the URL.
        switch (ApiConfig.launchState) {
            case 0:
            case 1:
                planId = 19;
                break;
            case 2:
                planId = 274;
                break;
        }
        ActivityJumper.openWebPageWithOptions("年费套餐", ApiConfig.h5ShopBaseUrl + "shopList/detail?goodId=" + planId + "&source=APP",true, true);
    }
}
