/*
 * Frames and unframes byte messages for the Bluetooth OBD link. Outgoing frames are a two-byte
 * 0xAA 0xBB header, a type byte, a two-byte big-endian length, the payload and a trailing XOR
 * checksum byte. buildFrame and buildYs3rdFrame produce this same layout, and the standby and
 * mode-switch helpers route fixed commands through buildFrame. detectProtocol picks the protocol
 * variant from the first two bytes of incoming data, and extractPayload strips a fixed header and
 * trailer from received data.
 */
package app.bluetooth

import app.bccore.BcCoreObject
import app.log2.LogUtils

import com.talmedex.base.utils.StringUtils

object ProtocolUtil {

    /**
     * Needs at least two bytes, or indexing throws. Only data starting with 0xAA 0xBB counts as
     * YS3rd, and anything else, including garbage, is treated as YS2nd.
     */
    fun detectProtocol(values: ByteArray): ObdType {
        val isYS3rd = values[0] == 0xAA.toByte() && values[1] == 0xBB.toByte()
        return if (isYS3rd) {
            ObdType.YS3rd
        } else {
            ObdType.YS2nd
        }
    }

    fun buildYs3rdFrame(bcCoreObject: BcCoreObject): ByteArray {
        val payload = bcCoreObject.getBytes()
        // The six extra bytes are five header bytes plus one checksum byte, so a 4-byte payload
        // gives a 10-byte frame.
        val newFrame = ByteArray(payload.size + 6)
        newFrame[0] = 0xAA.toByte()                       // 帧头0
        newFrame[1] = 0xBB.toByte()                       // 帧头1
        newFrame[2] = 0x02.toByte()                       // 报文类型
        // The length is split big-endian, so 300 becomes 0x01 then 0x2C. Payloads over 65535 bytes
        // would not fit in these two bytes.
        newFrame[3] = (payload.size / 256).toByte()       // 数据长度- 高位
        newFrame[4] = (payload.size % 256).toByte()       // 数据长度- 低位
        for (i in payload.indices) {                      // 数据内容
            newFrame[i + 5] = payload[i]
        }
        // The XOR runs over the whole frame, including the last slot, which is still zero at this
        // point and so adds nothing to the checksum.
        var xor = 0
        for (b in newFrame) {
            xor = xor xor (b.toInt() and 0xff)
        }
        newFrame[newFrame.size - 1] = xor.toByte()  // 校验码
        LogUtils.info("ProtocolUtil", "YS3rdCharacteristicChange: ${StringUtils.bytesToHexString(newFrame)}")
        return newFrame
    }

    /**
     * Builds the same layout as buildYs3rdFrame from a raw payload, without logging.
     */
    fun buildFrame(luaByte: ByteArray): ByteArray {
        val newFrame = ByteArray(luaByte.size + 6)
        newFrame[0] = 0xAA.toByte()                       // 帧头0
        newFrame[1] = 0xBB.toByte()                       // 帧头1
        newFrame[2] = 0x02.toByte()                       // 报文类型
        newFrame[3] = (luaByte.size / 256).toByte()       // 数据长度- 高位
        newFrame[4] = (luaByte.size % 256).toByte()       // 数据长度- 低位
        for (i in luaByte.indices) {                      // 数据内容
            newFrame[i + 5] = luaByte[i]
        }
        var xor = 0
        for (b in newFrame) {
            xor = xor xor (b.toInt() and 0xff)
        }
        newFrame[newFrame.size - 1] = xor.toByte()  // 校验码
        return newFrame
    }

    fun buildStandbyFrame(): ByteArray {
        val standbyBytes = byteArrayOf(0x83.toByte(), 0x01, 0x50, 0x00)
        return buildFrame(standbyBytes)
    }

    fun buildSwitchModeFrame(values: ByteArray): ByteArray? {
        // Needs at least seven bytes. A nonzero byte 6 means non-standby, per the log, and is
        // copied into the command. Returning null tells the caller there is nothing to send.
        if (values[6].toInt() != 0) {
            val command: ByteArray = byteArrayOf(3, values[6], 80, 0)
            LogUtils.info("ProtocolUtil", "处于非待机模式，发送切模指令")
            return buildFrame(command)
        }
        return null
    }

    fun extractPayload(originByteArray: List<Byte>): ByteArray {
        // Drops the first 8 bytes and the last byte, so 12 input bytes give 3 bytes taken from
        // indices 8 to 10. Fewer than 9 inputs makes the size negative and throws.
        val byteArray = ByteArray(originByteArray.size - 9)
        for (i in 0..(originByteArray.size - 10)) {
            byteArray[i] = originByteArray[i + 8]
        }
        return byteArray
    }
}
