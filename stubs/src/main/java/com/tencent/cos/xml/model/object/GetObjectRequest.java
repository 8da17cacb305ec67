// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// Download of one object into saveDir/saveName.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class GetObjectRequest extends CosXmlRequest {
    private final String savePath;

    public GetObjectRequest(String bucket, String cosPath, String saveDir, String saveName) {
        super(bucket, cosPath);
        this.savePath = saveDir + "/" + saveName;
    }

    public String getSavePath() {
        return savePath;
    }
}
