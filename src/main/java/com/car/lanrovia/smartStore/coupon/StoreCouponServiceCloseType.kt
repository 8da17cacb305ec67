/*
 * Captures YSResponse<ServiceCloseResult> so StoreCouponListFetcher's 509 branch can read the
 * close notice.
 */
package com.car.lanrovia.smartStore.coupon

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class StoreCouponServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
