/*
 * Classifies only remainBytes into levels 1 to 5, ignoring the other arguments; each bound is an
 * exclusive upper limit, so 3,000,000 bytes gives level 2.
 */
package app.network;

import download.DownloadHelper;

public class SizeLevelClassifier implements DownloadHelper.SizeLevelStrategy {
    @Override
    public int getSizeLevel(int contentLength, String cacheControl, String mimeType, long remainBytes) {
        if (remainBytes < 1048576L) {
            return 1;
        } else if (remainBytes < 5242880L) {
            return 2;
        } else if (remainBytes < 52428800L) {
            return 3;
        } else if (remainBytes < 104857600L) {
            return 4;
        } else {
            return 5;
        }
    }
}
