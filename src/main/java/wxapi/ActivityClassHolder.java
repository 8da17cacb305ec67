/*
 * Lazily created singleton that holds one Activity class, so code without a reference to it can
 * start that activity later.
 */
package wxapi;

public class ActivityClassHolder {
    private static volatile ActivityClassHolder instance;
    private ActivityClassHolder() {}

    /**
     * Double-checked locking on the volatile field takes the lock only while the instance is still
     * null.
     */
    public static ActivityClassHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityClassHolder.class) {
                if (instance == null) {
                    instance = new ActivityClassHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Stays null until setClazz is called; setClazz returns the holder so calls can be chained.
     */
    private Class clazz;

    public Class getClazz() {
        return clazz;
    }

    public ActivityClassHolder setClazz(Class clazz) {
        this.clazz = clazz;
        return this;
    }
}
