/*
 * App package descriptor; product_id and channel_id are boxed Integers and may be null.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;

/**
 * 包相关信息
 */
public class PackageInfo implements Serializable {
    public String package_name;
    public Integer product_id;
    public String app_version;
    public Integer channel_id;

    /**
     * Quotes only the String fields, so a null channel_id prints unquoted as channel_id=null.
     */
    @Override
    public String toString() {
        return "PackageInfo{" +
                "package_name='" + package_name + '\'' +
                ", product_id=" + product_id +
                ", app_version='" + app_version + '\'' +
                ", channel_id=" + channel_id +
                '}';
    }
}
