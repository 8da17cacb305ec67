// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// An error on the client side (no credentials, unreadable file ...).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
