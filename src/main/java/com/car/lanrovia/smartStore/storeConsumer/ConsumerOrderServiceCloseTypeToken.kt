/*
 * Captures the YSResponse<ServiceCloseResult> generic type as a Type for parsing 509 order
 * replies.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ConsumerOrderServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()
