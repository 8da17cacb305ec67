/*
 * Holds a vehicle's identification fields as mutable strings and converts them to and from JSON
 * through JsonUtil.
 */
package cn.selranix.ysandroidsdk.interfaces

import com.talmedex.base.util.JsonUtil

class YSCarInfoStruct {
    var m_strVin: String = ""
    var m_strBrand: String = ""
    var m_strModel: String = ""
    var m_strEngine: String = ""
    var m_strYear: String = ""

    companion object {

        @JvmStatic
        fun  fromJson(json : String) : YSCarInfoStruct {
            // fromJson returns this default-constructed instance when parsing throws, so callers
            // get an object back instead of an exception.
            var infoStruct : YSCarInfoStruct = YSCarInfoStruct()
            try {
                infoStruct = JsonUtil.toObject(json,YSCarInfoStruct::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return infoStruct
        }
    }

    fun  toJson() : String {
        return JsonUtil.toString(this)
    }

}
