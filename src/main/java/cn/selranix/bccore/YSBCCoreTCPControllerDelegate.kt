/*
 * Callbacks through which YSBCCoreTCPController reports received data and connection success or
 * failure.
 */
package cn.selranix.bccore

interface YSBCCoreTCPControllerDelegate {
    fun receiveTcpControllerData(data: ByteArray)
    fun tcpConnectFail()
    fun tcpConnectSuccess()
}
