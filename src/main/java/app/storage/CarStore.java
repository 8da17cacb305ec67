/*
 * Lazily creates one process-wide store, which initializes MMKV with the application context and
 * saves values in the "id_car" instance. Simple values are written as text and anything else as
 * Gson JSON, so getValue returns strings either way.
 */
package app.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

public class CarStore {

    private volatile static CarStore instance; // volatile ，Java编译器会警惕任何访问该变量的代码，并且通常甚至不会将其缓存在寄存器中

    private CarStore() {}

    public static CarStore getInstance() {
        if (instance == null) {
            synchronized (CarStore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating and initializing an instance.
                if (instance == null) {
                    instance = new CarStore();

                    instance.init(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        MMKV.initialize(context);
    }

    public String getValue(String key) {
        return getMmkv().decodeString(key);
    }

    public MMKV getMmkv() {
        return MMKV.mmkvWithID("id_car", MMKV.SINGLE_PROCESS_MODE);
    }

    public <T> void encodeValue(MMKV mmkv, @NonNull String key, @NonNull T value) {
        if (value instanceof String || value instanceof Integer || value instanceof Boolean
                || value instanceof Float || value instanceof Long || value instanceof Double) {
            // For example, Integer 5 is stored as the text "5", so getValue reads it back as a
            // string, not a number.
            mmkv.encode(key, String.valueOf(value));
        } else {
            // Any other type is passed to GsonUtils.getGson().toJson, and the returned text is stored under the
            // key.
            mmkv.encode(key, GsonUtils.getGson().toJson(value));
        }
    }

    public <T> void putValue(@NonNull String key, @NonNull T value) {
        MMKV mmkv = getMmkv();
        encodeValue(mmkv, key, value);
    }

}
