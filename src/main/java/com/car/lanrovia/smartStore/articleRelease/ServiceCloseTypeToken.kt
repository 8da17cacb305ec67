/*
 * Holds YSResponse<ServiceCloseResult> as a runtime Type for parsing service-closed responses.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()
