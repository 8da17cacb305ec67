/*
 * Type token that keeps the full generic type YSResponse<ServiceCloseResult> available for JSON
 * parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ArticleReleaseServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>() {
}
