/*
 * Captures the same YSResponse<ServiceCloseResult> generic Type as ConsumerCarServiceCloseType,
 * through a Gson TypeToken subclass.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ConsumerListServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
