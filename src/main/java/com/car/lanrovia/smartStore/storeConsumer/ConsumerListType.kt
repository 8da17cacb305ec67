/*
 * A Gson TypeToken subclass whose type is YSResponse<ConsumerListResponse>; Kotlin's nullable
 * markers do not appear in the Java Type.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class ConsumerListType : TypeToken<YSResponse<ConsumerListResponse?>?>()
