/*
 * Type token that keeps the generic YSResponse<String> type available for JSON parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ArticleReleaseResponseType : TypeToken<YSResponse<String>>() {
}
