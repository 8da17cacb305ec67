package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.project.ProjectCateGoryListResult
import com.google.gson.reflect.TypeToken
import com.lanrovia.interfaces.response.YSResponse

/**
 * Keeps the generic type so the project categories parse as ProjectCateGoryListResult.
 */
class CategoryListType : TypeToken<YSResponse<ProjectCateGoryListResult?>>()
