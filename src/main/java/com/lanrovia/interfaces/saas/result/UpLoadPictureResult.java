/*
 * Serializable upload result giving the stored picture's original, thumbnail, display-thumbnail
 * and server addresses.
 */
package com.lanrovia.interfaces.saas.result;

import java.io.Serializable;

/**
 * 照片上传结果
 */
public class UpLoadPictureResult implements Serializable {
    public String display_url; // 原图
    public String thumbnail_url; // 缩略图
    public String display_thumbnail_url; // 缩略原图
    public String server_url; // 服务器图片地址
}
