/*
 * Gson type token that keeps the generic type of an article-detail response.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

internal class ArticleDetailResponseType : TypeToken<YSResponse<ArticleDetail>>()
