/*
 * Caches one LoadPath for each data, resource and transcode class triple, with a shared sentinel
 * that records that no path exists. put stores EMPTY_PATH for a null path, so get returns null
 * only for triples never cached. Callers use isEmptyPath to tell a cached absence from a real
 * path.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.util.BluetoothService;

import transcode.IdentityTranscoder;
import app.load.DecodePath;
import app.load.LoadPath;

public class LoadPathCache {
    /**
     * Sentinel built from Object classes with an identity transcoder and no decoders; the same
     * static instance is stored for every absent path.
     */
    private static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTranscoder<Object>(),
                                    null)),
                    null);

    private final ArrayMap<BluetoothService, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    // A single key instance is reused between lookups to avoid allocating on every get.
    private final AtomicReference<BluetoothService> reusableKey = new AtomicReference<>();

    private BluetoothService obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the key with getAndSet(null) gives one thread sole use of it; a thread arriving
        // in the meantime allocates its own.
        BluetoothService key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new BluetoothService();
        }
        key.set(dataClass, resourceClass, transcodeClass);

        return key;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        BluetoothService key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back to the slot only after the map lookup finishes, so no other thread
        // changes it mid-lookup.
        reusableKey.set(key);

        return result;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A new key is stored, since the shared one changes on every lookup.
            cache.put(new BluetoothService(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
