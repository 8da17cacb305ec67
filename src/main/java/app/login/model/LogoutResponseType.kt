/*
 * A Gson TypeToken subclass whose type keeps the generic arguments of YSResponse<String>.
 */
package app.login.model

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class LogoutResponseType : TypeToken<YSResponse<String>>()
