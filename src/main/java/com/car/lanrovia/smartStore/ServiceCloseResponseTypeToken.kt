/*
 * Captures the generic YSResponse<ServiceCloseResult> type for parsing the 509 service-close
 * reply.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseResponseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>() {
}
