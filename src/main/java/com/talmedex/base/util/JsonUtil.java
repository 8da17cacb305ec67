/*
 * Converts objects to and from JSON with Gson. The escape flag chooses between two Gson instances
 * built with the same default settings, so both choices give the same result. The toObject
 * overloads without the flag catch any parse error, log it and return null, while the
 * three-argument overload lets Gson's exceptions reach the caller.
 */
package com.talmedex.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtil {

    private static final Gson gson = new GsonBuilder()
            .create();
    private static final Gson gsonDes = new GsonBuilder()
            .create();

    public static final <T> T toObject(String jsonString, Class<T> cls) {
        try {
            return toObject(jsonString, cls, false);
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
            return null;
        }
    }

    public static final String toString(Object object) {
        return toString(object, true);
    }

    public static final String toString(Object object, boolean escape) {
        if (escape) {
            return gson.toJson(object);
        }
        return gsonDes.toJson(object);
    }

    public static final <T> T toObject(String jsonString, Type type) {
        try {
            // A Type allows generic targets, such as a list of a given element type, that a Class
            // alone cannot express.
            return gson.fromJson(jsonString, type);
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
            return null;
        }
    }

    public static final <T> T toObject(String jsonString, Class<T> cls, boolean escape) {
        if (escape) {
            return gson.fromJson(jsonString, cls);
        }
        return gsonDes.fromJson(jsonString, cls);
    }
}
