/*
 * A TypeToken for YSResponse<ServiceCloseResult>, used to parse the body again on errcode 509.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
