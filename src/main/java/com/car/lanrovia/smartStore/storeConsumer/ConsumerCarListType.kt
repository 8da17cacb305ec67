/*
 * A Gson TypeToken subclass that captures YSResponse<ArrayList<ConsumerCarBean>> as a generic Type
 * for fastjson parsing.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.car.lanrovia.smartStore.beans.ConsumerCarBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ConsumerCarListType : TypeToken<YSResponse<ArrayList<ConsumerCarBean>>>()
