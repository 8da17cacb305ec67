// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// Upload: copies a local file into the object bucket/key of the local folder.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public class COSXMLUploadTask extends COSXMLTask {
    private final File srcFile;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath, TransferConfig config) {
        super(service, new CosXmlRequest(bucket, cosPath), config);
        this.srcFile = new File(srcPath);
    }

    @Override
    protected File source() {
        return srcFile;
    }

    @Override
    protected File target() {
        return service.objectFile(request.getBucket(), request.getCosPath());
    }

    @Override
    protected CosXmlResult result(File target) {
        COSXMLUploadTaskResult r = new COSXMLUploadTaskResult();
        r.accessUrl = target.toURI().toString();
        return r;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
