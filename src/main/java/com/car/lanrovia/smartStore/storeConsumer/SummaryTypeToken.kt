/*
 * Describes YSResponse<ConsumerListResponse?> for fastjson parsing of summary replies.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class SummaryTypeToken : TypeToken<YSResponse<ConsumerListResponse?>>() {

}
