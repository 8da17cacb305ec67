/*
 * Wraps two Gson instances behind static helpers that turn objects into JSON and back. The flag
 * picks the instance, but both are built with the same default GsonBuilder settings.
 */
package com.car.lanrovia.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.log2.LogUtils;

import java.lang.reflect.Type;

public class JsonUtil {

    private static final Gson gson = new GsonBuilder().create();

    private static final Gson gsonDes = new GsonBuilder().create();

    /**
     * Delegates with the flag false, so gsonDes parses. Malformed JSON is logged and returns null
     * instead of propagating.
     */
    public static final <T> T toObject(String json, Class<T> objClass) {
        try {
            return toObject(json, objClass, false);
        } catch (Exception e) {
            LogUtils.error("Error", e);
            return null;
        }
    }

    public static final String toString(Object obj) {
        return toString(obj, true);
    }

    public static final String toString(Object obj, boolean isHate) {
        if (isHate) {
            return gson.toJson(obj);
        }
        return gsonDes.toJson(obj);
    }


    /**
     * This overload takes a Type so generic targets such as lists can be parsed. It uses gson and
     * also returns null on a parse failure.
     */
    public static final <T> T toObject(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.error("Error", e);
            return null;
        }
    }

    /**
     * Unlike the other parsing overloads, this one does not catch, so Gson parse exceptions reach
     * the caller.
     */
    public static final <T> T toObject(String json, Class<T> objClass, boolean isHat) {
        if (isHat) {
            return gson.fromJson(json, objClass);
        } else {
            return gsonDes.fromJson(json, objClass);
        }
    }

}
