/*
 * Gson type token that keeps the full generic type of a category-list response.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

internal class ArticleCategoryResponseType : TypeToken<YSResponse<ArrayList<String>>>()
