/*
 * Serializable holder for app package fields whose names match the package_info keys that
 * RequestUtil writes. toString lists all four fields for logging.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

import java.io.Serializable;

public class PackageInfo implements Serializable, IEntity {

    public String package_name;
    /**
     * The ids are boxed Integers and stay null until set.
     */
    public Integer product_id;
    public String app_version;
    public Integer channel_id;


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
