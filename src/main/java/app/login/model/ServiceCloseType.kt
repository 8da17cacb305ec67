/*
 * Gson TypeToken keeping YSResponse<ServiceCloseResult>'s generic type, used for the 509
 * service-close re-parse.
 */
package app.login.model

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
