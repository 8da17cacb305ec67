// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// What hands the SDK its credentials before each request.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
