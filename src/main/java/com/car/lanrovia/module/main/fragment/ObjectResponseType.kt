/*
 * Gson type token for YSResponse<Any>, used to parse responses whose result is untyped.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

internal class ObjectResponseType : TypeToken<YSResponse<Any>>()
