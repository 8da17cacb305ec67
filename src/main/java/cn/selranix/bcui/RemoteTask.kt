/*
 * Holds data for a remote task: a serial number, a brand, a UDP host and port kept as strings, and
 * a list of PinFile records giving each file's storage location, signing key and vehicle model
 * details.
 */
package cn.selranix.bcui

class RemoteTask {

    inner class PinFile {
        var agreement_name: String? = null
        //协议名
        var bucket_name: String? = null
        var car_model_name: String? = null
        //车型名
        var car_year_name: String? = null
        //年款
        var file_full_path: String? = null
        var file_name: String? = null
        var file_sign_key: String? = null
        var file_url: String? = null
        var folder_path: String? = null
        var id = 0
        var is_default = 0
        var model_type: String? = null
        var type_code: String? = null
    }

    var b_serial_number: String? = ""
    var brand_name: String? = null
    var pin_file_list: ArrayList<RemoteTask.PinFile>? = null
    var udp_host: String? = null
    var udp_port: String? = null
}
