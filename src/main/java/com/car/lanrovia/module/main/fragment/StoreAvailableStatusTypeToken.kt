/*
 * Subclassing TypeToken keeps YSResponse<StoreAvailableStatusBean>'s generic argument available at
 * runtime for parsing.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class StoreAvailableStatusTypeToken : TypeToken<YSResponse<StoreAvailableStatusBean>>()
