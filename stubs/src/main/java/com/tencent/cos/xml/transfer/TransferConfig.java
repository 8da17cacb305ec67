// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// Transfer settings: the copy buffer (chunk) size.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final int chunkSize;

    private TransferConfig(Builder builder) {
        chunkSize = builder.chunkSize;
    }

    public static class Builder {
        private int chunkSize = 64 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
