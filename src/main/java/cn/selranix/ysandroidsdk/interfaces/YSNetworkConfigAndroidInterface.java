/*
 * Read-only source of network settings: two host names, a request body, an access-token value and
 * the key returned by GetXXTeaKey.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSNetworkConfigAndroidInterface extends YSBaseAbstractClass {
    public abstract String GetCarRequestHost();

    public abstract String GetRemoteReadHost();

    public abstract String GetRequestBody();

    public abstract String GetRequestXAccessToken();

    public abstract String GetXXTeaKey();
}
