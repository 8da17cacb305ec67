// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// The service holds the settings and the credential provider. Objects live in a local folder named by the
// system property "cos.local.dir" (default: <app files dir>/cos), as <folder>/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    public static final String LOCAL_DIR_PROPERTY = "cos.local.dir";
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final File root;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        String dir = System.getProperty(LOCAL_DIR_PROPERTY);
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "cos");
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The local file that holds the object bucket/key. */
    public File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }
}
