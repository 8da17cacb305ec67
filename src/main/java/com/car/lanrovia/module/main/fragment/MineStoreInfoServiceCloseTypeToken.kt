/*
 * Subclassing TypeToken keeps YSResponse<ServiceCloseResult> as a full generic type at runtime, so
 * a service-close reply can be parsed.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class MineStoreInfoServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()
