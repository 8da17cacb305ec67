/*
 * Supplies fixed temporary session credentials to the cloud SDK's lifecycle provider. Each fetch
 * builds a fresh credentials object from the same values given at construction, so the values
 * never change afterwards.
 */
package com.car.lanrovia.smartStore.storeManagement

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class SessionCredentialProvider(
    private var tmpSecretId: String, private var tmpSecretKey: String, private var sessionToken: String,
    private var expiredTime: Long,
    private var startTime: Long
) : BasicLifecycleCredentialProvider() {
    /**
     * The constructor takes expiredTime before startTime, but the credentials receive startTime
     * first and expiredTime second.
     */
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return SessionQCloudCredentials(
            tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime
        )
    }
}
