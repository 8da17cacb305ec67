/*
 * Declares callbacks for ending, forced ending, KCP state sync and executing an XML position.
 */
package cn.selranix.bccore

interface YSBCCoreDelegate {
    fun BCForceEnd()
    fun SyncKCPState(status: Int, lastTime: Int, speedUpload: Int)
    fun executeXML(pos: Int)
    fun BCEnd()
}
