/*
 * Reports the download and install results and download progress of an update.
 */
package cn.selranix.youshengpad2.module.update

interface UpdateCallBack {

    fun onDownloadFail()
    fun onDownloadSuccess()
    fun onProgressUpdate(progress : Int)
    fun onInstallFail()
    fun onInstallSuccess()

}
