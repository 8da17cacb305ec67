/*
 * Implements UpdateCallback with every event ignored, for callers that need no reaction.
 */
package cn.selranix.youshengpad2.module.update

// 空实现
class ClickAdapterItemEmptyCallback : DiagUpdateCenterActivity.UpdateCallback {
    override fun onProgressUpdate(progress: Int) {}
    override fun onDownloadSuccess() {}
    override fun onDownloadFail() {}
    override fun onInstallSuccess() {}
    override fun onInstallFail() {}
}
