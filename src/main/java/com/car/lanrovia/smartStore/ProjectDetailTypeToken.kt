/*
 * Gives YSResponse<NewProjectDetailBean> as a reusable TypeToken subclass for parsing
 * project-detail responses.
 */
package com.car.lanrovia.smartStore

import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ProjectDetailTypeToken : TypeToken<YSResponse<NewProjectDetailBean>>()
