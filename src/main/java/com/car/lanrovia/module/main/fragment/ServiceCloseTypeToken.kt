/*
 * Captures YSResponse<ServiceCloseResult> as a runtime Type, used to reparse errcode 509
 * responses.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()
