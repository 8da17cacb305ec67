/*
 * A Gson TypeToken subclass whose type keeps the generic arguments of YSResponse<LoginEntity>.
 */
package app.login.model

import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class LoginEntityType : TypeToken<YSResponse<LoginEntity>>()
