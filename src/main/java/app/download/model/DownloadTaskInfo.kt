/*
 * Serializable mutable record of one download's source, target, checksum, status, and its pause,
 * cancel and completion flags.
 */
package app.download.model

import java.io.Serializable

class DownloadTaskInfo : Serializable {
    var url: String = ""
    var fileName: String = ""
    var md5: String = ""
    var path: String = ""
    var status: Int = 0
    var paused: Boolean = false
    var cancelled: Boolean = false
    var completed: Boolean = false
}
