/*
 * A Gson TypeToken that keeps the full generic type YSResponse<ArticleResultBean> for JSON
 * parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ArticleResultType : TypeToken<YSResponse<ArticleResultBean>>()
