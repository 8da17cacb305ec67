/*
 * Plain mutable record describing one stored file: bucket name, version id, full path, file name,
 * folder path, MD5 string, byte size and URL. Every field is read and written through a final
 * getter and setter pair that only assigns, so values are never checked or derived from each
 * other.
 */
package com.car.lanrovia.module.operation.operationGuide.model;

import ca.Keep2;

/**
 * Fields start as null, and size as 0, until a setter is called.
 */
@Keep2
public final class ErrorFeedBackEntity {

    private String bucket_name;
    private String cos_version_id;
    private String file_full_path;
    private String file_name;
    private String folder_path;
    /**
     * Kept exactly as set; nothing here computes it or compares it with the file's content.
     */
    private String md5;
    /**
     * A long, so sizes beyond the int range fit; 0 means both unset and empty.
     */
    private long size;
    private String url;

    /**
     * The empty constructor lets an instance be created blank and then filled through the setters.
     */
    public ErrorFeedBackEntity() {
    }

    public final String getBucket_name() {
        return this.bucket_name;
    }

    public final String getCos_version_id() {
        return this.cos_version_id;
    }

    public final String getFile_full_path() {
        return this.file_full_path;
    }

    public final String getFile_name() {
        return this.file_name;
    }

    public final String getFolder_path() {
        return this.folder_path;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public final void setCos_version_id(String cos_version_id) {
        this.cos_version_id = cos_version_id;
    }

    public final void setFile_full_path(String file_full_path) {
        this.file_full_path = file_full_path;
    }

    public final void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public final void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

}
