/*
 * A type token for a response carrying a ServiceCloseResult, used to reparse a 509 reply and read
 * its notice.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class StoreStatusServiceCloseType: TypeToken<YSResponse<ServiceCloseResult>>()
