/*
 * Captures YSResponse<ArrayList<CouponInfoBean>> as a runtime Type so StoreCouponListFetcher's
 * fastjson parse yields CouponInfoBean items.
 */
package com.car.lanrovia.smartStore.coupon

import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StoreCouponListTypeToken :
    TypeToken<YSResponse<ArrayList<CouponInfoBean>>>()
