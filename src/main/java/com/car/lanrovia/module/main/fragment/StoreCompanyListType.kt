/*
 * Gson type token for YSResponse<ArrayList<StoreCompanyBean>>, so the runtime Type keeps the list
 * element type.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken

internal class StoreCompanyListType : TypeToken<YSResponse<ArrayList<StoreCompanyBean>>>()
