// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED, CANCELED
}
