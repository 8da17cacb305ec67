/*
 * Captures the YSResponse of ServiceCloseResult generic type as a TypeToken for parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

internal class PushServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
