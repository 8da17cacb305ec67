/*
 * Base for objects paired with native code: nativePointer stays 0 until JniInit stores it, and
 * subclasses must implement destructor.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSBaseAbstractClass {
    protected long nativePointer = 0;

    public void JniInit(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    public abstract void destructor();
}
