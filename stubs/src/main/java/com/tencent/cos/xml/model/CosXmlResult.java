// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// A successful result; accessUrl is where the object can be read (here a file: URL in the local folder).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String accessUrl;
}
