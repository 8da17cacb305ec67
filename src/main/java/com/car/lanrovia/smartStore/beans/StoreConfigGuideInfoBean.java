/*
 * Describes one guide item: an id, a type code, text content, and links to an HTML page, an image
 * and a video.
 */
package com.car.lanrovia.smartStore.beans;

import ca.Keep2;

@Keep2
final public class StoreConfigGuideInfoBean {
    /**
     * Every String field defaults to null, so callers must null-check before loading a URL; type
     * is an int code whose values are not defined here.
     */
    private String content;
    private String htmlUrl;
    private int id;
    private String imgUrl;
    private int type;
    private String videoUrl;

    public final String getContent() {
        return this.content;
    }

    public final String getHtmlUrl() {
        return this.htmlUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final int getType() {
        return this.type;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
