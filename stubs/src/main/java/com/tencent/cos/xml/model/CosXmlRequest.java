// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// A request on one object: its bucket and key (cosPath).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    protected final String bucket;
    protected final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
