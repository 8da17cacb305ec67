/*
 * Describes YSResponse<ServiceCloseResult?>, and only its type is read for fastjson parsing.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult?>>() {

}
