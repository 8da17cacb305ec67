/*
 * Describes one bitmap export: target size, compression format and quality, a name and path, and
 * the CacheKey it belongs to, all fixed by the constructor. The output and preview URIs are the
 * only fields that change later. They start null and are filled in through setters, so readers
 * must allow for null until then.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;

public class ExportConfig {
    private int width, height;
    private Bitmap.CompressFormat format;
    private int quality;
    private Uri outputUri;
    private Uri previewUri;

    /**
     * Stored by reference exactly as passed, so it compares equal to any CacheKey with the same
     * width, height and depth.
     */
    private CacheKey key;
    private String name, path;

    public ExportConfig(int width, int height, Bitmap.CompressFormat format,
                        int quality, String name, String path, CacheKey cacheKey) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.name = name;
        this.path = path;
        this.key = cacheKey;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getPreviewUri() {
        return previewUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public CacheKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setPreviewUri(Uri previewUri) {
        this.previewUri = previewUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }
}
