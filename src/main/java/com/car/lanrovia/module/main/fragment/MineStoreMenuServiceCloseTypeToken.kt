/*
 * Holds YSResponse<ServiceCloseResult> as a runtime generic type, the same type
 * MineStoreInfoServiceCloseTypeToken captures.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class MineStoreMenuServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()
