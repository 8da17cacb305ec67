/*
 * Builds an anonymous TypeToken subclass whose captured type is YSResponse<ServiceCloseResult>,
 * for parsing typed store-closed responses.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

@Suppress("FunctionName")
fun UpdateServiceCloseResponseType() = object : TypeToken<YSResponse<ServiceCloseResult>>() {}
