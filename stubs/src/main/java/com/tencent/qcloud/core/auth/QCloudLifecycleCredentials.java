// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// Credentials that are valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    boolean isValid();
}
