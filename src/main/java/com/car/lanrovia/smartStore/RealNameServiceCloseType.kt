/*
 * TypeToken that keeps YSResponse<ServiceCloseResult> available at runtime for parsing.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class RealNameServiceCloseType :
    TypeToken<YSResponse<ServiceCloseResult>>()
