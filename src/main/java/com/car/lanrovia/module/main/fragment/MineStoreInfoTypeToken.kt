/*
 * Subclassing TypeToken keeps YSResponse<StoreInfoBean> as a runtime type for parsing the store
 * info reply.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreInfoBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class MineStoreInfoTypeToken : TypeToken<YSResponse<StoreInfoBean>>()
