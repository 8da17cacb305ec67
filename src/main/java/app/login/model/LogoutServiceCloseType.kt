/*
 * A Gson TypeToken subclass that keeps the YSResponse<ServiceCloseResult> generics;
 * ServiceCloseHandler uses it.
 */
package app.login.model

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class LogoutServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
