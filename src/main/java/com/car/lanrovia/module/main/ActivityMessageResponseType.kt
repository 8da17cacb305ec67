package com.car.lanrovia.module.main

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ActivityMessageResult
import com.google.gson.reflect.TypeToken

/**
 * 活动消息响应类型适配器
 */
class ActivityMessageResponseType : TypeToken<YSResponse<ActivityMessageResult>>()
