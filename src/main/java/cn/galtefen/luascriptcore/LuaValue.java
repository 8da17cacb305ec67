/*
 * Wraps one luaj value together with the context it came from. The public accessors read the
 * wrapped value, and the static helpers do the conversions the rest of the package relies on.
 * toLua turns Java objects into Lua values, falling back to LuaExportTypeManager userdata; toJava,
 * toList and toMap turn Lua values back, recursing through tables. fromVarargs and toVarargs move
 * argument lists between the two sides.
 */
package cn.galtefen.luascriptcore;

import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.Varargs;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A value passed between Java and scripts. Java values are converted when the LuaValue is made:
 * Boolean, Number, String, byte[] (a byte string), List/array (a table 1..n), Map (a table), LuaValue,
 * LuaFunction; any other object (an export type) becomes an object whose public members scripts use.
 */
public class LuaValue extends LuaBaseObject {
    final org.luaj.vm2.LuaValue value;
    /**
     * Used when nested function values are converted into LuaFunction objects; null for values
     * made by the public constructor.
     */
    final LuaContext context;

    public LuaValue(Object object) {
        this(toLua(object), null);
    }

    LuaValue(org.luaj.vm2.LuaValue value, LuaContext context) {
        this.value = value == null ? org.luaj.vm2.LuaValue.NIL : value;
        this.context = context;
    }

    public LuaValueType valueType() {
        switch (value.type()) {
            case org.luaj.vm2.LuaValue.TBOOLEAN: return LuaValueType.Boolean;
            case org.luaj.vm2.LuaValue.TNUMBER: return LuaValueType.Number;
            case org.luaj.vm2.LuaValue.TSTRING: return LuaValueType.String;
            case org.luaj.vm2.LuaValue.TTABLE: return LuaValueType.Table;
            case org.luaj.vm2.LuaValue.TFUNCTION: return LuaValueType.Function;
            case org.luaj.vm2.LuaValue.TNIL: return LuaValueType.Nil;
            default: return LuaValueType.Object;
        }
    }

    public boolean toBoolean() {
        return value.toboolean();
    }

    public long toInteger() {
        return value.tolong();
    }

    /** The bytes of a string value, else null. */
    public byte[] toByteArray() {
        if (!value.isstring()) {
            return null;
        }
        LuaString s = value.checkstring();
        // Copies the raw bytes of the Lua string, so binary data such as a packet passes through
        // unchanged.
        byte[] bytes = new byte[s.m_length];
        s.copyInto(0, bytes, 0, bytes.length);
        return bytes;
    }

    /** The elements 1..n of a table, as Java values (nested tables become lists or maps), else null. */
    public ArrayList toArrayList() {
        return value.istable() ? toList((LuaTable) value, context) : null;
    }

    @Override
    public String toString() {
        return value.tojstring();
    }

    static org.luaj.vm2.LuaValue toLua(Object o) {
        if (o == null) {
            return org.luaj.vm2.LuaValue.NIL;
        } else if (o instanceof LuaValue) {
            return ((LuaValue) o).value;
        } else if (o instanceof LuaFunction) {
            return ((LuaFunction) o).function;
        } else if (o instanceof org.luaj.vm2.LuaValue) {
            return (org.luaj.vm2.LuaValue) o;
        } else if (o instanceof Boolean) {
            return org.luaj.vm2.LuaValue.valueOf((Boolean) o);
        } else if (o instanceof Double || o instanceof Float) {
            return org.luaj.vm2.LuaValue.valueOf(((Number) o).doubleValue());
        } else if (o instanceof Number) {
            long l = ((Number) o).longValue();
            return l == (int) l ? org.luaj.vm2.LuaValue.valueOf((int) l) : org.luaj.vm2.LuaValue.valueOf((double) l);
        } else if (o instanceof CharSequence || o instanceof Character) {
            return org.luaj.vm2.LuaValue.valueOf(o.toString());
        } else if (o instanceof byte[]) {
            return LuaString.valueOf((byte[]) o);
        } else if (o instanceof Iterable) {
            LuaTable t = new LuaTable();
            int i = 1;
            for (Object e : (Iterable<?>) o) {
                t.set(i++, toLua(e));
            }
            return t;
        } else if (o.getClass().isArray()) {
            LuaTable t = new LuaTable();
            for (int i = 0; i < Array.getLength(o); i++) {
                t.set(i + 1, toLua(Array.get(o, i)));
            }
            return t;
        } else if (o instanceof Map) {
            LuaTable t = new LuaTable();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                t.set(toLua(e.getKey()), toLua(e.getValue()));
            }
            return t;
        }
        // Any other object, whether or not it implements LuaExportType, becomes a userdata whose
        // public members scripts can reach.
        return LuaExportTypeManager.toObjectValue(o);
    }

    static Object toJava(org.luaj.vm2.LuaValue v, LuaContext context) {
        switch (v.type()) {
            case org.luaj.vm2.LuaValue.TNIL:
                return null;
            case org.luaj.vm2.LuaValue.TBOOLEAN:
                return v.toboolean();
            case org.luaj.vm2.LuaValue.TNUMBER:
                // Integral numbers become Long and others Double, so 3.0 gives 3L and 2.5 gives
                // 2.5.
                return v.isinttype() || v.todouble() == v.tolong() ? (Object) v.tolong() : (Object) v.todouble();
            case org.luaj.vm2.LuaValue.TSTRING:
                return v.tojstring();
            case org.luaj.vm2.LuaValue.TTABLE:
                LuaTable t = (LuaTable) v;
                // A table whose keys are exactly 1..n becomes a list; {} and tables with other
                // keys, such as {1, 2, x = 3}, become maps.
                return t.length() > 0 && t.keyCount() == t.length() ? toList(t, context) : toMap(t, context);
            case org.luaj.vm2.LuaValue.TFUNCTION:
                // A function is bound to the given context, or else to the one whose call is
                // running on this thread, so Java can call it later.
                return new LuaFunction(v, context != null ? context : LuaContext.current());
            case org.luaj.vm2.LuaValue.TUSERDATA:
                return ((LuaUserdata) v).m_instance;
            default:
                return v;
        }
    }

    static ArrayList<Object> toList(LuaTable t, LuaContext context) {
        ArrayList<Object> list = new ArrayList<>();
        // Positions 1 through length(); a nil at one of them becomes a null element.
        for (int i = 1; i <= t.length(); i++) {
            list.add(toJava(t.get(i), context));
        }
        return list;
    }

    static HashMap<Object, Object> toMap(LuaTable t, LuaContext context) {
        HashMap<Object, Object> map = new HashMap<>();
        org.luaj.vm2.LuaValue k = org.luaj.vm2.LuaValue.NIL;
        while (true) {
            Varargs n = t.next(k);
            if ((k = n.arg1()).isnil()) {
                break;
            }
            // Integer-typed keys become Integer and other numbers Double. Every other key becomes
            // its string form, so a boolean key true becomes "true". Values convert recursively
            // through toJava.
            map.put(k.type() == org.luaj.vm2.LuaValue.TNUMBER ? (k.isinttype() ? (Object) k.toint() : (Object) k.todouble()) : k.tojstring(), toJava(n.arg(2), context));
        }
        return map;
    }

    static LuaValue[] fromVarargs(Varargs args, int first, LuaContext context) {
        // first is 1-based: with three arguments and first 2, the result holds the second and
        // third, and fewer arguments than first give an empty array.
        int n = Math.max(0, args.narg() - first + 1);
        LuaValue[] values = new LuaValue[n];
        for (int i = 0; i < n; i++) {
            values[i] = new LuaValue(args.arg(first + i), context);
        }
        return values;
    }

    static Varargs toVarargs(LuaValue[] values) {
        // A null array gives no arguments, and null elements become nil so that later arguments
        // keep their positions.
        if (values == null) {
            return org.luaj.vm2.LuaValue.NONE;
        }
        org.luaj.vm2.LuaValue[] v = new org.luaj.vm2.LuaValue[values.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = values[i] == null ? org.luaj.vm2.LuaValue.NIL : values[i].value;
        }
        return org.luaj.vm2.LuaValue.varargsOf(v);
    }
}
