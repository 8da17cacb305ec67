/*
 * Describes one downloadable diagnosis version as an optional inner record with version, file
 * name, URL, MD5, size, bucket and folder path. info can only be assigned from inside the outer
 * class, and each inner record belongs to an outer instance.
 */
package cn.selranix.youshengpad2.config.bean

import ca.Keep2 as Keep

/**
 * 诊断版本
 */
@Keep
class PadDiagXMLBean {
    //region 变量声明
    var info: PadDiagXMLInnerBean? = null
        private set
    //endregion 变量声明

    @Keep
    inner class PadDiagXMLInnerBean {
        //region 变量声明
        var version: String? = null
        var file_name: String? = null
        var url: String? = null
        var md5: String? = null
        var size = 0
        var file_bucket_name: String? = null
        var folder_path: String? = null
        //endregion 变量声明

        override fun toString(): String {
            return "PadDiagXMLInnerBean(version=$version, file_name=$file_name, url=$url, md5=$md5, size=$size, file_bucket_name=$file_bucket_name, folder_path=$folder_path)"
        }
    }
}
