package com.car.lanrovia.smartStore.coupon

import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

// ============================================================================
// 3. 响应解析辅助类
// ============================================================================
class UseCouponListTypeToken : TypeToken<YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>>()
