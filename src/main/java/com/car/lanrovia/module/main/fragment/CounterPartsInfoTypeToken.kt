/*
 * Captures YSResponse<CounterPartsInfo> as a full generic Gson type, keeping its type argument.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.module.main.entity.CounterPartsInfo
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class CounterPartsInfoTypeToken : TypeToken<YSResponse<CounterPartsInfo>>()
