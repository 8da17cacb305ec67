/*
 * Both public static fields start out pointing at the same shared instance.
 */
package app.data;

public class DefaultHolder {
    public static DefaultHolder instance = new DefaultHolder();
    public static DefaultHolder INSTANCE = instance;
}
