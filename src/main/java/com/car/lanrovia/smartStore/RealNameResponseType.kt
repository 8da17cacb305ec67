/*
 * Gson TypeToken keeping YSResponse<ArrayList<ConectInfo>> available at runtime for generic
 * parsing.
 */
package com.car.lanrovia.smartStore

import com.car.lanrovia.smartStore.beans.ConectInfo
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RealNameResponseType :
    TypeToken<YSResponse<ArrayList<ConectInfo>>>() {}
