/*
 * Captures the YSResponse<ConsumerOrderbean> generic type as a Type for parsing
 * consumerOrderRequest replies.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.beans.ConsumerOrderbean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ConsumerOrderTypeToken : TypeToken<YSResponse<ConsumerOrderbean>>()
