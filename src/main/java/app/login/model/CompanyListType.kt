/*
 * Gson type token that keeps the full generic type of a response carrying a list of CompanyInfo.
 */
package app.login.model

import com.lanrovia.interfaces.info.CompanyInfo
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class CompanyListType : TypeToken<YSResponse<ArrayList<CompanyInfo>>>()
