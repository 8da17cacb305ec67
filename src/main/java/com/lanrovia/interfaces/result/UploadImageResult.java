/*
 * Upload result pairing an index, which defaults to empty, with a url string.
 */
package com.lanrovia.interfaces.result;

public class UploadImageResult {
    public String index = "";
    public String url;
}
