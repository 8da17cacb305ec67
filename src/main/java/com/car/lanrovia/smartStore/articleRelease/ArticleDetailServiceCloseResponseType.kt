/*
 * Gson type token that keeps the generic type of a response carrying a service-close result.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

internal class ArticleDetailServiceCloseResponseType : TypeToken<YSResponse<ServiceCloseResult>>()
