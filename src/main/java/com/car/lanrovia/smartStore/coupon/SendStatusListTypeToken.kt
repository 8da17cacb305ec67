/*
 * Captures the full generic type YSResponse<PageDataBean<ArrayList<SendCouponStatusBean>>> so a
 * parser can read the nested send-status list into typed objects.
 */
package com.car.lanrovia.smartStore.coupon

import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class SendStatusListTypeToken : TypeToken<YSResponse<PageDataBean<java.util.ArrayList<SendCouponStatusBean>>>>()
