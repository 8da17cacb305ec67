/*
 * Hosts one luaj Lua state through which Java runs scripts. evalScriptFromFile and callMethod
 * resolve a chunk or global function and hand it to the static call, which takes a lock and
 * records the running context and controller in thread-locals. call then runs the function and
 * turns any LuaError into an exception-handler report and a nil result. Script lookup, for
 * evalScriptFromFile and for require alike, goes through openScript over the bundles. Unknown
 * globals fall through the globals metatable to exportType, whose class tables are then cached in
 * the globals.
 */
package cn.galtefen.luascriptcore;

import android.content.Context;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.DebugLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One Lua state, run by the pure-Java Lua of org.luaj. Scripts are found in the bundles
 * ({@link #addBundle}): a bundle path is a directory or a zip archive of .lua files, and a script
 * or module name "a.b.c" is the file a/b/c.lua in it. Scripts see the export types
 * ({@link LuaExportType}) of the packages given to {@link #setPageNames} by their simple names, and
 * the global functions that Java registers. Errors go to the {@link LuaExceptionHandler}.
 * Calls into one context are serialised.
 */
public class LuaContext extends LuaBaseObject {
    /**
     * The context whose call is running on this thread. Instance method lookups and
     * LuaValue.toJava read it to bind functions made during a call, and call restores the previous
     * value so nested calls unwind correctly.
     */
    private static final ThreadLocal<LuaContext> CURRENT = new ThreadLocal<>();
    /**
     * call replaces this only when a controller is given, so nested calls made without one stay
     * under the outer call's controller.
     */
    private static final ThreadLocal<LuaScriptController> CONTROLLER = new ThreadLocal<>();

    private final Globals globals = new Globals();
    private final List<YSBundle> bundles = new ArrayList<>();
    private List<String> pageNames = new ArrayList<>();
    private YSLoader loader = new YSLoader(YSLoader.Type.PLAIN);
    private LuaExceptionHandler exceptionHandler;
    /**
     * Overwritten by each reported error; it stays "" until the first one, and a missing script
     * also resets it to "".
     */
    private String lastStackInfo = "";

    private LuaContext() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseOsLib());
        // Loading this debug library makes the interpreter call onInstruction for each
        // instruction, which is where a forced exit is noticed. The thrown LuaError unwinds the
        // script, and call reports it like any other error.
        globals.load(new DebugLib() {
            @Override
            public void onInstruction(int pc, Varargs v, int top) {
                LuaScriptController controller = CONTROLLER.get();
                if (controller != null && controller.isExited()) {
                    throw new LuaError("script exited by its controller");
                }
                super.onInstruction(pc, v, top);
            }
        });
        LoadState.install(globals);
        LuaC.install(globals);
        // Lets the package searcher read modules from the bundles; with package.path "?.lua",
        // require("a.b") is looked up as a/b.lua through openScript.
        globals.finder = this::openScript;
        globals.get("package").set("path", "?.lua");
        LuaTable meta = new LuaTable();
        // Runs only for globals that are absent. A name that resolves to an export class is stored
        // with rawset, so later lookups skip reflection. An unresolved name returns nil and is
        // searched again on every access.
        meta.set("__index", new TwoArgFunction() {
            @Override
            public org.luaj.vm2.LuaValue call(org.luaj.vm2.LuaValue table, org.luaj.vm2.LuaValue key) {
                Class<?> cls = exportType(key.tojstring());
                if (cls == null) {
                    return NIL;
                }
                LuaTable classTable = LuaExportTypeManager.classTable(cls, LuaContext.this);
                table.rawset(key, classTable);
                return classTable;
            }
        });
        globals.setmetatable(meta);
    }

    public static LuaContext create(Context context) {
        return new LuaContext();
    }

    static LuaContext current() {
        return CURRENT.get();
    }

    public void setLoader(YSLoader loader) {
        this.loader = loader;
    }

    public void addBundle(YSBundle bundle) {
        bundles.add(bundle);
    }

    public void setPageNames(List<String> pageNames) {
        this.pageNames = new ArrayList<>(pageNames);
    }

    public void onException(LuaExceptionHandler handler) {
        this.exceptionHandler = handler;
    }

    /** The Lua stack of the last error. */
    public String dumpStackInfo() {
        return lastStackInfo;
    }

    /** Runs the script "a.b.c" (a/b/c.lua) of the bundles and returns its result. */
    public LuaValue evalScriptFromFile(String path) {
        // "ui.main" becomes ui/main.lua, while a name already ending in .lua, such as
        // "ui/main.lua", is used unchanged.
        String file = path.endsWith(".lua") ? path : path.replace('.', '/') + ".lua";
        // Opening the stream first means a missing script is reported without entering the Lua
        // state.
        final InputStream in = openScript(file);
        if (in == null) {
            reportError("script not found: " + path, "");
            return new LuaValue(null);
        }
        // Compiling inside the function keeps syntax errors under call's lock and error reporting.
        // The "@" chunk name makes error messages cite the file, and the stream is closed whether
        // loading or running fails.
        org.luaj.vm2.LuaValue chunk = new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                try {
                    return globals.load(in, "@" + file, "t", globals).invoke();
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        };
        return call(this, chunk, new LuaValue[0], null);
    }

    public LuaValue callMethod(String methodName, LuaValue[] arguments) {
        return callMethod(methodName, arguments, null);
    }

    /** Calls the global function; a missing one gives nil. */
    public LuaValue callMethod(String methodName, LuaValue[] arguments, LuaScriptController controller) {
        // Any non-function value, nil included, yields a nil result without calling the exception
        // handler.
        org.luaj.vm2.LuaValue function = globals.get(methodName);
        if (!function.isfunction()) {
            return new LuaValue(null);
        }
        return call(this, function, arguments, controller);
    }

    /** Makes methodName a global function that runs the handler. */
    public void registerMethodOverride(String methodName, final LuaMethodHandler handler) {
        globals.set(methodName, new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                // Script arguments are taken from position 1; a null result from the handler
                // returns no values to the script.
                LuaValue result = handler.onExecute(LuaValue.fromVarargs(args, 1, LuaContext.this));
                return result == null ? NONE : result.value;
            }
        });
    }

    static LuaValue call(LuaContext context, org.luaj.vm2.LuaValue function, LuaValue[] arguments,
                         LuaScriptController controller) {
        // Serialises all calls into one context; a call made without a context locks on the
        // function instead. A script that calls Java, which calls back into the same context on
        // the same thread, does not block, because Java monitors are reentrant.
        Object lock = context != null ? context : function;
        synchronized (lock) {
            LuaContext previousContext = CURRENT.get();
            LuaScriptController previousController = CONTROLLER.get();
            CURRENT.set(context);
            if (controller != null) {
                CONTROLLER.set(controller);
            }
            try {
                return new LuaValue(function.invoke(LuaValue.toVarargs(arguments)).arg1(), context);
            } catch (LuaError e) {
                // Without a context there is no handler to tell, so the error propagates to the
                // caller.
                if (context == null) {
                    throw e;
                }
                // For example, "x.lua:3: boom\nstack traceback:\n..." is reported as "x.lua:3:
                // boom", and "stack traceback:\n..." becomes what dumpStackInfo returns. A message
                // without that marker is reported whole, with an empty stack.
                String message = String.valueOf(e.getMessage());
                int stack = message.indexOf("\nstack traceback:");
                context.reportError(stack < 0 ? message : message.substring(0, stack),
                        stack < 0 ? "" : message.substring(stack + 1));
                return new LuaValue(null);
            } finally {
                // Restoring rather than clearing keeps the outer call's context and controller in
                // place when a script-to-Java-to-script call returns.
                CURRENT.set(previousContext);
                CONTROLLER.set(previousController);
            }
        }
    }

    private void reportError(String message, String stackInfo) {
        lastStackInfo = stackInfo;
        if (exceptionHandler != null) {
            exceptionHandler.onException(message);
        }
    }

    private Class<?> exportType(String name) {
        // With page "a.b" and name "Foo", this tries the top-level class a.b.Foo, then the nested
        // class Foo of a class named a.b. The first candidate in page order that implements
        // LuaExportType wins. Classes are loaded without being initialised, and load failures are
        // skipped.
        ClassLoader classLoader = LuaContext.class.getClassLoader();
        for (String page : pageNames) {
            for (String candidate : new String[]{page + "." + name, page + "$" + name}) {
                try {
                    Class<?> cls = Class.forName(candidate, false, classLoader);
                    if (LuaExportType.class.isAssignableFrom(cls)) {
                        return cls;
                    }
                } catch (ClassNotFoundException | LinkageError ignored) {
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private InputStream openScript(String file) {
        // Bundles are searched in the order they were added, and the first that holds the file
        // supplies it. An I/O failure moves the search on to the next bundle.
        for (YSBundle bundle : bundles) {
            if (bundle.type != YSBundle.Type.PLAIN || loader.type != YSLoader.Type.PLAIN) {
                // The encrypted script package is read by the native loader of the original engine,
                // whose format is not known here: such a bundle yields no scripts.
                continue;
            }
            try {
                File root = new File(bundle.path);
                if (root.isDirectory()) {
                    File f = new File(root, file);
                    if (f.isFile()) {
                        return new FileInputStream(f);
                    }
                } else if (root.isFile()) {
                    try (ZipFile zip = new ZipFile(root)) {
                        ZipEntry entry = zip.getEntry(file);
                        if (entry != null) {
                            try (InputStream in = zip.getInputStream(entry)) {
                                // The entry is copied into memory because the archive is closed
                                // when this block exits, before the caller reads the stream.
                                return new ByteArrayInputStream(readAll(in));
                            }
                        }
                    }
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }
}
