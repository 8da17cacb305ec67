/*
 * Holds one downloadable package record as plain mutable fields, all defaulting to empty strings,
 * zero or false. Display fields such as brand, version, size, statusTv and progress sit beside
 * file fields such as file_url, file_md5, file_bucket_name and file_size. The updateState and
 * updateProcess fields carry update progress.
 */
package cn.selranix.youshengpad2.module.update

class DiagnosisPackageBean {
    var brand: String = ""
    var version: String = ""
    var size: String = ""
    var content: String = ""
    var updateTime: String = ""
    var icon: String = ""
    var status = 0
    var statusTv: String = ""
    var progress = 0
    var total_version: String = ""
    var update_type: Int = 0
    var isUpdate: Boolean = false

    var id: Int = 0
    var module_id: Int = 0
    var module_code: String = ""
    var sub_version: String = ""
    var file_name: String = ""
    var file_size: Long = 0
    var file_md5: String = ""
    var file_bucket_name: String = ""
    var file_full_path: String = ""
    var folder_path: String = ""
    var file_url: String = ""

    var version_name: String = ""
    var explain: String = ""
    var create_time: String = ""

    /**
     * Every new record starts in UN_UPDATE until its state is assigned.
     */
    var updateState: UpdateState = UpdateState.UN_UPDATE
    var updateProcess: Int = 0
    var logo_url: String = ""

    override fun toString(): String {
        // Lists every field by name for log output, including the empty defaults.
        return "DiagnosisPackageBean(brand='$brand', version='$version', size='$size', content='$content', updateTime='$updateTime', icon='$icon', status=$status, statusTv='$statusTv', progress=$progress, total_version='$total_version', update_type=$update_type, id=$id, module_id=$module_id, module_code='$module_code', sub_version='$sub_version', file_name='$file_name', file_size=$file_size, file_md5='$file_md5', file_bucket_name='$file_bucket_name', file_full_path='$file_full_path', folder_path='$folder_path', file_url='$file_url', version_name='$version_name', explain='$explain', create_time='$create_time', isUpdate=$isUpdate, updateState=$updateState, updateProcess=$updateProcess, logo_url='$logo_url')"
    }


}
