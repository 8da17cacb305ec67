/*
 * Holds bucket, region, session and key fields with start and expiry times, all empty or zero
 * until filled.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

@Keep
class CredentialBean {
    var bucketName: String = ""
    var cosRegion: String = ""
    var durationSeconds: String = ""
    var sessionToken: String = ""
    var tmpSecretId: String = ""
    var tmpSecretKey: String = ""
    /**
     * startTime and expiredTime are Long while durationSeconds is kept as a String.
     */
    var startTime: Long = 0
    var expiredTime: Long = 0

}
