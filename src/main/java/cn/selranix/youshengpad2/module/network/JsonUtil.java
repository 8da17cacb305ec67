/*
 * Static Gson helpers for turning objects into JSON and back. The two Gson instances are built
 * with the same default settings, so the boolean overloads that choose between them give the same
 * result either way.
 */
package cn.selranix.youshengpad2.module.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtil {
    private static final Gson gson = new GsonBuilder().create();
    private static final Gson gsonDes = new GsonBuilder().create();

    /**
     * Uses gsonDes; a parse failure prints its stack trace and returns null.
     */
    public static final <T> T toObject(String json, Class<T> cls) {
        try {
            return toObject(json, cls, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String toString(Object obj) {
        return toString(obj, true);
    }

    public static final String toString(Object obj, boolean z) {
        return z ? gson.toJson(obj) : gsonDes.toJson(obj);
    }

    /**
     * Accepts a full Type, such as a generic list type, and returns null on any failure.
     */
    public static final <T> T toObject(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other toObject overloads, this one lets Gson's exceptions reach the caller.
     */
    public static final <T> T toObject(String json, Class<T> cls, boolean z) {
        if (z) {
            return gson.fromJson(json, cls);
        }
        return gsonDes.fromJson(json, cls);
    }
}
