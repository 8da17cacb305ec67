/*
 * Returns a byte array assigned after construction as its getBytes result; reading it before
 * assignment throws.
 */
package app.data.bytes

import app.bccore.BcCoreObject

class BytesHolder : BcCoreObject {

    lateinit var originDataArray: ByteArray

    override fun getBytes(): ByteArray {
        return originDataArray
    }
}
