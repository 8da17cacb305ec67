/*
 * Caches a class list for each data, resource and transcode class triple, keyed by a
 * BluetoothService built from the three. Map access is synchronized on the map.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.BluetoothService;

public class ClassListCache {
    private final AtomicReference<BluetoothService> reusableKey = new AtomicReference<>();
    private final ArrayMap<BluetoothService, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> getClasses(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        // getAndSet(null) gives the shared key to one thread at a time; a concurrent caller finds
        // null and builds its own, so no key is changed mid-lookup.
        BluetoothService key = reusableKey.getAndSet(null);

        if (key == null) {
            key = new BluetoothService(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }

        reusableKey.set(key);

        return result;
    }

    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // A fresh key is stored because the shared one is changed by later lookups.
            cache.put(new BluetoothService(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
