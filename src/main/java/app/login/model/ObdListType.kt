/*
 * Gson TypeToken that keeps the generic type YSResponse<ObdEntity> for reflective parsing.
 */
package app.login.model

import com.car.lanrovia.module.user_center.login.entity.ObdEntity
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ObdListType : TypeToken<YSResponse<ObdEntity>>()
