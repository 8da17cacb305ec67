/*
 * A Gson type token that captures the full generic store-status response type, so JSON parsing
 * keeps the inner bean type.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class StoreStatusResponseType: TypeToken<YSResponse<StoreStatusBean>>()
