/*
 * Serializable holder of app package fields, with a toString listing all four and quoting the
 * String fields; null Integer ids print as null.
 */
package cn.selranix.youshengpad2.module.network;

import java.io.Serializable;

public class PackageInfo implements Serializable {
    public String app_version;
    public Integer channel_id;
    public String package_name;
    public Integer product_id;

    @Override
    public String toString() {
        return "PackageInfo{package_name='" + this.package_name + '\'' + ", product_id=" + this.product_id + ", app_version='" + this.app_version + '\'' + ", channel_id=" + this.channel_id + '}';
    }
}
