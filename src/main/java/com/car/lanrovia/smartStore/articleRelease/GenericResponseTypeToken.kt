/*
 * Keeps YSResponse<Any> as a runtime type for generic JSON parsing.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

class GenericResponseTypeToken : TypeToken<YSResponse<Any>>()
