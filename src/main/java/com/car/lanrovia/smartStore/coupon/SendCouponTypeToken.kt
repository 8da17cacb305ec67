package com.car.lanrovia.smartStore.coupon

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

// ============================================================================
// 3. 响应解析辅助类
// ============================================================================
class SendCouponTypeToken : TypeToken<YSResponse<Any?>>()
