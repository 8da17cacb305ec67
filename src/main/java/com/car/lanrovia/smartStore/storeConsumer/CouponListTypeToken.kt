package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.google.gson.reflect.TypeToken
import com.lanrovia.interfaces.response.YSResponse

/**
 * Keeps the generic type so a page of the customer's coupons parses as PageDataBean.
 */
class CouponListTypeToken : TypeToken<YSResponse<PageDataBean<ArrayList<CouponInfoBean>>?>>()
