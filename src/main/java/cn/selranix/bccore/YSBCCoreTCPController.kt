/*
 * Maintains a TCP client link: a background thread opens the socket, and on success a second
 * thread reads from it and passes each chunk to the delegate. The delegate gets tcpConnectSuccess
 * once the streams are open and receiveTcpControllerData for each non-empty read. It gets
 * tcpConnectFail when the peer closes, a read or framed write fails, or connecting fails. sendData
 * wraps a payload in a header and checksum; sendDataNoPack writes bytes unchanged.
 */
package cn.selranix.bccore

import app.log2.LogUtils
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

class YSBCCoreTCPController {
    var clientSocket: Socket? = null
    private var din: InputStream? = null
    private var dout: OutputStream? = null
    var delegate: YSBCCoreTCPControllerDelegate? = null
    private var receiveThread: Thread? = null
    /**
     * Returns at once, because the blocking connect runs on a new thread. Any exception while
     * connecting lands in the catch below and ends in tcpConnectFail, while the return after
     * starting the receiver skips that failure path.
     */
    fun creatSocketToConnectServer(ip: String, port: Int) {
        LogUtils.info(TAG, "创建Socket服务 host：$ip ,port:$port")
        thread {
            try {
                clientSocket = Socket(ip, port)
                // With this timeout, a read that gets no data for 10 seconds throws
                // SocketTimeoutException, which the loop catches before reading again.
                clientSocket?.soTimeout = 10000 // 设置超时时间为10秒
                din = clientSocket?.getInputStream()
                dout = clientSocket?.getOutputStream()
                if (isConnect()) {
                    delegate?.tcpConnectSuccess()
                    receiveThread = thread {
                        try {
                            while (!Thread.currentThread().isInterrupted) {
                                while (isConnect()) {
                                    try {
                                        // Each callback gets a fresh copy of just the bytes read,
                                        // at most 1024, so one sent frame may arrive split over
                                        // several callbacks, or several frames may arrive in one.
                                        val buffer = ByteArray(1024) // 用于存储接收数据的缓冲区
                                        val bytesRead = din?.read(buffer) // 接收数据

                                        // A result of -1 means the peer closed the stream.
                                        if (bytesRead == -1) {
                                            delegate?.tcpConnectFail()
                                            return@thread
                                        }
                                        // 处理接收到的数据
                                        if (bytesRead != null && bytesRead > 0) {
                                            // 在这里读取到数据以后回调到 delegate 里面处理指令
                                            val receivedData = buffer.copyOfRange(0, bytesRead)
                                            delegate?.receiveTcpControllerData(receivedData)
                                        }
                                    } catch (e: InterruptedException) {
                                        throw e
                                    } catch (e: SocketTimeoutException) {
                                        // read timed out, poll again
                                    } catch (e: IOException) {
                                        // SocketTimeoutException is an IOException, so its catch
                                        // must stay above this one or every timeout would end the
                                        // receiver.
                                        LogUtils.info(TAG, "socket异常 $e")
                                        delegate?.tcpConnectFail()
                                        return@thread
                                    }  catch (e: Exception) {
                                        // Anything else, including an exception thrown by a
                                        // delegate callback, is only logged and reading continues.
                                        LogUtils.info(TAG, "socket异常 $e")
                                    }

                                }
                            }
                        } catch (e: InterruptedException) {
                            // receive thread stopped
                        } finally {
                            LogUtils.info(TAG, "tcp recv thread finish")
                        }
                    }
                    return@thread
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
            receiveThread?.interrupt()
            receiveThread = null
            delegate?.tcpConnectFail()
        }
    }

    /**
     * Clears the delegate first, then shuts down and closes the socket; the close also makes a
     * blocked read fail, which ends the receive loop.
     */
    fun onDestory() {
        this.delegate = null
        try {
            clientSocket?.shutdownInput()
        } catch (ex: Exception) {
        }
        try {
            clientSocket?.shutdownOutput()
        } catch (ex: Exception) {
        }
        try {
            clientSocket?.close()
        } catch (ex: Exception) {
        }

        this.clientSocket = null
        receiveThread?.interrupt()
        receiveThread = null
        clientSocket = null
    }

    /**
     * Checks only that the socket and both streams are set, not that the connection is still
     * alive.
     */
    private fun isConnect(): Boolean {
        return clientSocket != null && din != null && dout != null
    }

    fun sendData(data: ByteArray) {
        if (isConnect()) {
            val byte1 = 0xAA.toByte()
            val byte2 = 0xBB.toByte()
            val byte3: Byte
            val byte4: Byte
            // The payload length goes big-endian into two bytes: 300 gives 0x01 and 0x2C, and
            // lengths of 65536 or more wrap modulo 65536.
            byte3 = (data.size / 256 % 256).toByte()
            byte4 = (data.size % 256).toByte()
            val typeBytes = byteArrayOf(byte1, byte2, 2, byte3, byte4)
            val dataToSend = ByteArray(typeBytes.size + data.size)
            System.arraycopy(typeBytes, 0, dataToSend, 0, typeBytes.size)
            System.arraycopy(data, 0, dataToSend, typeBytes.size, data.size)
            // XOR checksum over header and payload
            var checkSum = 0
            // For a one-byte payload 0x01, the frame is AA BB 02 00 01 01 and the checksum is
            // 0x13.
            for (b in dataToSend) {
                checkSum = checkSum xor (b.toInt() and 0xff)
            }
            val checkBytes = byteArrayOf(checkSum.toByte())
            val finalData = ByteArray(dataToSend.size + checkBytes.size)
            System.arraycopy(dataToSend, 0, finalData, 0, dataToSend.size)
            System.arraycopy(checkBytes, 0, finalData, dataToSend.size, checkBytes.size)
            try {
                // A SocketException drops the frame and is reported through the delegate.
                dout?.write(finalData)
            } catch (e: SocketException) {
                LogUtils.info(TAG, "socket异常 $e")
                delegate?.tcpConnectFail()
            }
        }
    }

    /**
     * Writes bytes with no header or checksum. A SocketException is ignored without telling the
     * delegate, and nothing is written when not connected.
     */
    fun sendDataNoPack(data: ByteArray) {
        if (isConnect()) {
            try {
                dout?.write(data)
            } catch (e: SocketException) {
            }
        }
    }

    companion object {
        private const val TAG = "YSBCCoreTCPController"
    }
}
