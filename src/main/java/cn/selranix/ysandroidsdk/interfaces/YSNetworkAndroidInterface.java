/*
 * One abstract Request that takes a service reference, data, an index and a request type, and
 * returns the response as a string.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSNetworkAndroidInterface extends YSBaseAbstractClass {
    public abstract String Request(String serviceReference, String data, int index, String requestType);
}
