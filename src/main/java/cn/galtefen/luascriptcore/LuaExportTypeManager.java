/*
 * Bridges Java reflection and luaj metatables. classTable builds a table whose __index serves
 * static methods and fields and whose __call runs constructors. toObjectValue wraps any object in
 * a userdata that shares one cached metatable per class; that metatable serves instance methods,
 * fields and bean accessors. Every method and constructor call goes through invokeBest, which
 * picks an overload with accepts and hands it to call. call converts the arguments with convert,
 * converts results back with LuaValue.toLua and rethrows Java failures as LuaError.
 */
package cn.galtefen.luascriptcore;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ThreeArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.VarArgFunction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes Java classes and objects usable from scripts. A class is a table: {@code Cls.method(...)}
 * or {@code Cls:method(...)} calls a public static method, {@code Cls(...)} a public constructor.
 * An object is a userdata: {@code obj:method(...)} calls a public method, {@code obj.name} reads and
 * {@code obj.name = v} writes a public field or its getter/setter. Arguments are converted to the
 * parameter types of the first method of that name and argument count that accepts them.
 */
public class LuaExportTypeManager {
    /**
     * One metatable per exact runtime class, shared by every context and never evicted, so a
     * subclass gets its own. Access is guarded by the map's own lock so lookups from several
     * threads do not race.
     */
    private static final Map<Class<?>, LuaTable> INSTANCE_METATABLES = new HashMap<>();

    static org.luaj.vm2.LuaValue toObjectValue(Object object) {
        LuaTable meta;
        synchronized (INSTANCE_METATABLES) {
            meta = INSTANCE_METATABLES.get(object.getClass());
            if (meta == null) {
                meta = instanceMetatable(object.getClass());
                INSTANCE_METATABLES.put(object.getClass(), meta);
            }
        }
        return new LuaUserdata(object, meta);
    }

    /** The table that stands for an export class in scripts. */
    static LuaTable classTable(final Class<?> cls, final LuaContext context) {
        // A new table is built per call; LuaContext stores it in its globals, so each context
        // builds it once per name.
        final LuaTable table = new LuaTable();
        LuaTable meta = new LuaTable();
        meta.set("__index", new TwoArgFunction() {
            @Override
            public org.luaj.vm2.LuaValue call(org.luaj.vm2.LuaValue self, org.luaj.vm2.LuaValue key) {
                String name = key.tojstring();
                // A static method wins over a static field of the same name. Instance members give
                // nil here, because only static members are reachable through the class.
                if (hasMethod(cls, name, true)) {
                    return LuaExportTypeManager.method(cls, null, name, table, context);
                }
                Field f = field(cls, name);
                return f != null && Modifier.isStatic(f.getModifiers()) ? read(f, null) : NIL;
            }
        });
        meta.set("__call", new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                // args.subargs(2) drops the class table, which Lua passes as the first argument of
                // a __call, so Cls(1, "a") tries the public constructors with (1, "a").
                return invokeBest(new ArrayList<Executable>(java.util.Arrays.asList(cls.getConstructors())),
                        null, args.subargs(2), context);
            }
        });
        table.setmetatable(meta);
        return table;
    }

    private static LuaTable instanceMetatable(final Class<?> cls) {
        LuaTable meta = new LuaTable();
        meta.set("__index", new TwoArgFunction() {
            @Override
            public org.luaj.vm2.LuaValue call(org.luaj.vm2.LuaValue self, org.luaj.vm2.LuaValue key) {
                // Lookup order is an instance method of that name, then a public field (static
                // ones too), then a getName/isName getter; a field therefore hides a getter for
                // the same property.
                Object target = self.touserdata();
                String name = key.tojstring();
                if (hasMethod(cls, name, false)) {
                    // The context is whichever call is running on this thread at lookup time; it
                    // later binds script functions passed as arguments.
                    return LuaExportTypeManager.method(cls, target, name, self, LuaContext.current());
                }
                Field f = field(cls, name);
                if (f != null) {
                    return read(f, target);
                }
                Method getter = accessor(cls, name, 0);
                return getter == null ? NIL : LuaExportTypeManager.call(getter, target, NONE, null).arg1();
            }
        });
        meta.set("__newindex", new ThreeArgFunction() {
            @Override
            public org.luaj.vm2.LuaValue call(org.luaj.vm2.LuaValue self, org.luaj.vm2.LuaValue key, org.luaj.vm2.LuaValue value) {
                Object target = self.touserdata();
                String name = key.tojstring();
                // A public field is assigned first, else a one-parameter setName setter; with
                // neither, the script gets an error naming the class. Writing a final field raises
                // IllegalAccessException, which surfaces as a LuaError.
                Field f = field(cls, name);
                try {
                    if (f != null) {
                        f.set(target, convert(value, f.getType(), null));
                        return NIL;
                    }
                } catch (IllegalAccessException e) {
                    throw new LuaError(e);
                }
                Method setter = accessor(cls, name, 1);
                if (setter == null) {
                    throw new LuaError("no field " + name + " in " + cls.getName());
                }
                // accepts is not consulted here, so the single setter argument is converted by
                // convert alone.
                LuaExportTypeManager.call(setter, target, value, null);
                return NIL;
            }
        });
        meta.set("__tostring", new OneArgFunction() {
            @Override
            public org.luaj.vm2.LuaValue call(org.luaj.vm2.LuaValue self) {
                return valueOf(String.valueOf(self.touserdata()));
            }
        });
        return meta;
    }

    private static boolean hasMethod(Class<?> cls, String name, boolean isStatic) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic) {
                return true;
            }
        }
        return false;
    }

    /** A function calling the methods of that name; a first argument that is self itself (a ':' call) is dropped. */
    private static org.luaj.vm2.LuaValue method(final Class<?> cls, final Object target, final String methodName,
                                                final org.luaj.vm2.LuaValue self, final LuaContext context) {
        return new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                // For obj:m(x), Lua passes obj first; comparing it with self removes it, so
                // obj:m(x) and obj.m(x) reach the same overloads. For a class, self is the class
                // table, so Cls:m(x) and Cls.m(x) do too.
                Varargs rest = args.narg() > 0 && args.arg1().raweq(self) ? args.subargs(2) : args;
                List<Executable> candidates = new ArrayList<>();
                for (Method m : cls.getMethods()) {
                    // Static methods only for class calls and instance methods only for object
                    // calls, matching target == null. Overloads are collected anew on each call.
                    if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers()) == (target == null)) {
                        candidates.add(m);
                    }
                }
                return invokeBest(candidates, target, rest, context);
            }
        };
    }

    /**
     * First pass: an overload whose parameter count equals the argument count. Second pass: one
     * with more parameters, where the extras receive nil. With arguments (5, "x") and overloads
     * f(int) and f(int, String, Object), only the second pass matches and calls f(5, "x", null).
     * Overloads with fewer parameters than arguments are never chosen. Ties go to the first in
     * getMethods or getConstructors order, which the JVM does not fix.
     */
    private static Varargs invokeBest(List<Executable> candidates, Object target, Varargs args, LuaContext context) {
        for (Executable e : candidates) {
            if (e.getParameterCount() == args.narg() && accepts(e.getParameterTypes(), args)) {
                return call(e, target, args, context);
            }
        }
        for (Executable e : candidates) {
            if (e.getParameterCount() >= args.narg() && accepts(e.getParameterTypes(), args)) {
                return call(e, target, args, context);
            }
        }
        throw new LuaError("no " + (candidates.isEmpty() ? "method" : candidates.get(0).getName())
                + " for these " + args.narg() + " arguments");
    }

    /**
     * Checks each parameter against the argument at its position, or nil past the end. Nil fits
     * any reference type but no primitive. Booleans need Lua booleans, while primitives and Number
     * types need numbers. String and byte[] need strings, LuaFunction needs a function, and a
     * userdata must be an instance of the type. A table fits only LuaValue or a type that
     * ArrayList or HashMap can be assigned to.
     */
    private static boolean accepts(Class<?>[] types, Varargs args) {
        for (int i = 0; i < types.length; i++) {
            org.luaj.vm2.LuaValue v = args.arg(i + 1);
            Class<?> t = types[i];
            if (v.isnil()) {
                if (t.isPrimitive()) {
                    return false;
                }
            } else if (t == boolean.class || t == Boolean.class) {
                if (!v.isboolean()) {
                    return false;
                }
            } else if (t.isPrimitive() || Number.class.isAssignableFrom(t)) {
                if (!v.isnumber()) {
                    return false;
                }
            } else if (t == String.class || t == byte[].class) {
                if (!v.isstring()) {
                    return false;
                }
            } else if (t == LuaFunction.class) {
                if (!v.isfunction()) {
                    return false;
                }
            } else if (v.isuserdata()) {
                if (!t.isInstance(v.touserdata())) {
                    return false;
                }
            } else if (v.istable()) {
                if (!(t.isAssignableFrom(ArrayList.class) || t.isAssignableFrom(HashMap.class) || t == LuaValue.class)) {
                    return false;
                }
            } else if (t != LuaValue.class && (v.isstring() || v.isfunction())) {
                if (!t.isAssignableFrom(v.isfunction() ? LuaFunction.class : v.isnumber() ? Number.class : String.class)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Varargs call(Executable e, Object target, Varargs args, LuaContext context) {
        Class<?>[] types = e.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Missing arguments convert from nil, so extra parameters get null, or a LuaValue
            // holding nil for LuaValue parameters.
            params[i] = convert(args.arg(i + 1), types[i], context);
        }
        try {
            if (e instanceof Constructor) {
                return LuaValue.toLua(((Constructor<?>) e).newInstance(params));
            }
            Method m = (Method) e;
            Object result = m.invoke(target, params);
            return m.getReturnType() == void.class ? org.luaj.vm2.LuaValue.NONE : LuaValue.toLua(result);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            // A LuaError raised by a nested script call inside the Java method is rethrown
            // unchanged, keeping its message; any other failure is wrapped.
            throw cause instanceof LuaError ? (LuaError) cause : new LuaError(cause);
        } catch (ReflectiveOperationException ex) {
            throw new LuaError(ex);
        }
    }

    static Object convert(org.luaj.vm2.LuaValue v, Class<?> t, LuaContext context) {
        // Checked before nil so that a LuaValue parameter receives a nil LuaValue rather than
        // null.
        if (t == LuaValue.class) {
            return new LuaValue(v, context);
        }
        if (v.isnil()) {
            return null;
        }
        if (t == int.class || t == Integer.class) {
            return v.toint();
        } else if (t == long.class || t == Long.class) {
            return v.tolong();
        } else if (t == double.class || t == Double.class) {
            return v.todouble();
        } else if (t == float.class || t == Float.class) {
            return (float) v.todouble();
        } else if (t == short.class || t == Short.class) {
            return v.toshort();
        } else if (t == byte.class || t == Byte.class) {
            return v.tobyte();
        } else if (t == boolean.class || t == Boolean.class) {
            return v.toboolean();
        } else if (t == String.class) {
            return v.tojstring();
        } else if (t == byte[].class) {
            return new LuaValue(v, context).toByteArray();
        } else if (v.istable() && t.isAssignableFrom(ArrayList.class) && !t.isAssignableFrom(HashMap.class)) {
            return LuaValue.toList((LuaTable) v, context);
        } else if (v.istable() && t.isAssignableFrom(HashMap.class) && !t.isAssignableFrom(ArrayList.class)) {
            return LuaValue.toMap((LuaTable) v, context);
        }
        return LuaValue.toJava(v, context);
    }

    private static org.luaj.vm2.LuaValue read(Field f, Object target) {
        try {
            return LuaValue.toLua(f.get(target));
        } catch (IllegalAccessException e) {
            throw new LuaError(e);
        }
    }

    private static Field field(Class<?> cls, String name) {
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** getName/isName (0 parameters) or setName (1 parameter). */
    private static Method accessor(Class<?> cls, String name, int parameters) {
        // For "speed", the candidates are getSpeed or isSpeed with no parameters, or setSpeed with
        // one parameter of any type. Static methods are ignored, and the first match in getMethods
        // order is used.
        if (name.isEmpty()) {
            return null;
        }
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() == parameters && !Modifier.isStatic(m.getModifiers())
                    && (parameters == 1 ? m.getName().equals("set" + cap)
                    : m.getName().equals("get" + cap) || m.getName().equals("is" + cap))) {
                return m;
            }
        }
        return null;
    }
}
