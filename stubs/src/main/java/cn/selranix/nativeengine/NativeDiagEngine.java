/*
 * Stand-in for the native diagnosis engine: the libraries Qt5Core, CoreVCI, commondiag, ysui and
 * youshengpad2 that YSSDKAndroidHelper loads, and the vehicle diagnosis library (libdiag.so,
 * libtoyota.so ...) that start() runs. They are native code and a host program: they cannot load on
 * the JVM host (Robolectric). There, the app's JNI classes are instrumented (robolectric.properties),
 * so their native methods no-op, and the shadows in this package send the ones that matter here.
 *
 * It plays the engine plainly, the way the app expects it: it keeps the UI class that the app
 * registers for each page kind, and start() runs a session on the caller's thread that makes those
 * pages through the registered classes (new instance, JniInit, Init/AddItem..., Show, which blocks
 * until the user answers), as the engine calls them through JNI. The UI test entry shows a menu of
 * page kinds; a vehicle entry, whose diagnosis library is not here, shows a message box that says so.
 * A diagnosis library can be put in place with install(entry, library): start() then runs it, and it
 * makes its pages with page(kind) and calls them as the engine does. It diagnoses no vehicle and
 * speaks to no dongle.
 */
package cn.selranix.nativeengine;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeDiagEngine {
    /** The entry symbol of the UI test library (UIEntryConfig "uitest"). */
    static final String TEST_ENTRY = "_Z10test_entryv";
    static final long ID_BACK = -1;
    static final long MB_STYLE_OK = 0x0001;
    static final long MB_STYLE_YES_NO = 0x0004;

    private static final Map<String, String> UI_CLASSES = new ConcurrentHashMap<>();
    private static final Map<String, Library> LIBRARIES = new ConcurrentHashMap<>();
    private static final AtomicLong POINTERS = new AtomicLong();
    private static volatile boolean stopped;

    private NativeDiagEngine() {
    }

    /** registerUIMenuList(name) and the like: kind is the page kind ("MenuList"), className the delegate. */
    static void registerUI(String kind, String className) {
        UI_CLASSES.put(kind, className);
    }

    /** JNIInit(className) of a platform bridge: the engine makes its one object of that class and binds it. */
    static void bind(String className) throws Exception {
        call(Class.forName(className).getDeclaredConstructor().newInstance(), "JniInit", POINTERS.incrementAndGet());
    }

    /** A diagnosis library's entry: it runs on the engine's thread and shows its pages through page(kind). */
    public interface Library {
        void run() throws Exception;
    }

    /** Puts a diagnosis library where start() finds it, under its entry symbol (as a package install puts its .so). */
    public static void install(String entryName, Library library) {
        LIBRARIES.put(entryName, library);
    }

    static void stop() {
        stopped = true;
    }

    /** Runs the diagnosis library's entry; returns when the user leaves it. */
    static boolean start(String libraryName, String entryName) throws Exception {
        stopped = false;
        Library library = LIBRARIES.get(entryName);
        if (library != null) {
            library.run();
            return true;
        }
        if (!TEST_ENTRY.equals(entryName)) {
            Object box = page("MessageBox");
            call(box, "InitQuick", "提示", "诊断程序 " + libraryName + " 不在本机，无法诊断", MB_STYLE_OK, 0L);
            call(box, "Show");
            call(box, "destructor");
            return false;
        }
        Object menu = page("MenuList");
        call(menu, "Init", "UI 测试");
        call(menu, "AddItem", "消息框", 0L, false);
        call(menu, "AddItem", "是/否", 1L, false);
        call(menu, "AddItem", "输入", 2L, false);
        while (!stopped) {
            long choice = (Long) call(menu, "Show");
            if (choice == ID_BACK || stopped) {
                break;
            }
            Object box = page("MessageBox");
            if (choice == 2) {
                Object input = page("InputList");
                call(input, "Init", "输入");
                call(input, "AddItem", "数值", "", (byte) 'N', "0", 8L);
                long answer = (Long) call(input, "Show");
                String value = answer == ID_BACK ? "" : (String) call(input, "GetString", 0L);
                call(input, "destructor");
                call(box, "InitQuick", "输入", "输入的值：" + value, MB_STYLE_OK, 0L);
            } else {
                call(box, "InitQuick", "消息框", "这是一个消息框", choice == 1 ? MB_STYLE_YES_NO : MB_STYLE_OK, 0L);
            }
            call(box, "Show");
            call(box, "destructor");
        }
        call(menu, "destructor");
        return true;
    }

    /** A new page of that kind, made from the class the app registered for it and bound (JniInit). */
    public static Object page(String kind) throws Exception {
        String className = UI_CLASSES.get(kind);
        if (className == null) {
            throw new IllegalStateException("no UI class registered for " + kind);
        }
        Object page = Class.forName(className).getDeclaredConstructor().newInstance();
        call(page, "JniInit", POINTERS.incrementAndGet());
        return page;
    }

    /** Calls the public method of that name whose parameters take the arguments, as JNI does by signature. */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            boolean ok = t == long.class ? a instanceof Long : t == boolean.class ? a instanceof Boolean
                    : t == byte.class ? a instanceof Byte : !t.isPrimitive() && (a == null || t.isInstance(a));
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
