/*
 * Logging contract with five levels, from trace to error; each method takes a sub-tag and a
 * message and returns nothing.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSServerLogAndroidInterface extends YSBaseAbstractClass {
    public abstract void LogTrace(String subTag, String msg);

    public abstract void LogDebug(String subTag, String msg);

    public abstract void LogInfo(String subTag, String msg);

    public abstract void LogWarn(String subTag, String msg);

    public abstract void LogError(String subTag, String msg);
}
