/*
 * Gson type token that keeps the generic type of a service-close response for parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

internal class ServiceCloseResponseType : TypeToken<YSResponse<ServiceCloseResult>>()
