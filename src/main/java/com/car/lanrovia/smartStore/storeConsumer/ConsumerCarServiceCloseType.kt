/*
 * Captures YSResponse<ServiceCloseResult> as a generic Type, used to re-parse a 509 car-list
 * response for its notice.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ConsumerCarServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
