// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// An error answered by the storage (here: the local folder), e.g. NoSuchKey.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final String errorCode;

    public CosXmlServiceException(String errorCode, String message) {
        super(errorCode + ": " + message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
