/*
 * Gson type token that keeps the full generic type of a response carrying a ServiceCloseResult.
 */
package app.login.model

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

private class CompanyServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
