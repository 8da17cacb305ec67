/*
 * Captures the generic YSResponse<String> type, used to parse setOrderStatusRequest replies.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class StringResponseTypeToken : TypeToken<YSResponse<String>>() {

}
