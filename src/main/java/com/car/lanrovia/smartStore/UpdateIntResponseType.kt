/*
 * Builds a TypeToken that captures YSResponse<Int> for generic JSON parsing.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

@Suppress("FunctionName")
fun UpdateIntResponseType() = object : TypeToken<YSResponse<Int>>() {}
