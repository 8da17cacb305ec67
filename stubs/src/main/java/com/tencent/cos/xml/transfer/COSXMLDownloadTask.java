// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// Download: copies the object bucket/key of the local folder to the request's save path.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;

import java.io.File;

public class COSXMLDownloadTask extends COSXMLTask {
    COSXMLDownloadTask(CosXmlSimpleService service, GetObjectRequest request, TransferConfig config) {
        super(service, request, config);
    }

    @Override
    protected File source() {
        return service.objectFile(request.getBucket(), request.getCosPath());
    }

    @Override
    protected File target() {
        return new File(((GetObjectRequest) request).getSavePath());
    }

    @Override
    protected CosXmlResult result(File target) {
        COSXMLDownloadTaskResult r = new COSXMLDownloadTaskResult();
        r.accessUrl = target.toURI().toString();
        return r;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
    }
}
