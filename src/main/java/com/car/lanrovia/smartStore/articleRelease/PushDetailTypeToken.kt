/*
 * Captures the YSResponse of PushDetailBean generic type as a Gson TypeToken for parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

internal class PushDetailTypeToken : TypeToken<YSResponse<PushDetailBean>>()
