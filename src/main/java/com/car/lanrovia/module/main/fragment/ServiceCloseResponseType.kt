/*
 * Gson type token for YSResponse<ServiceCloseResult>, whose runtime Type drives the 509 reparse in
 * ResponseHandlerAction.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

internal class ServiceCloseResponseType : TypeToken<YSResponse<ServiceCloseResult>>()
