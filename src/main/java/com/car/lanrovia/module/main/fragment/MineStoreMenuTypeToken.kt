/*
 * Holds YSResponse<StoreAllMenuBean> as a runtime generic type for parsing a store menu reply.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreAllMenuBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class MineStoreMenuTypeToken  : TypeToken<YSResponse<StoreAllMenuBean>>(){
}
