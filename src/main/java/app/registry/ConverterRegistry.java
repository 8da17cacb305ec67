/*
 * Holds decoders grouped into named buckets and returns those that fit a requested data and
 * resource class. The keys list fixes bucket order: getConverters returns matches bucket by bucket
 * in keys order, and within a bucket in append order. reorderKeys changes that priority. Every
 * public method is synchronized, so appends, lookups and reordering do not interleave.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.option.ResourceDecoder;

public class ConverterRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    @NonNull
    private synchronized List<Entry<?, ?>> getOrCreateList(@NonNull String key) {
        // Keeps each key once in the ordering list, so repeated appends to one bucket do not
        // duplicate it.
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<Entry<?, ?>> entry = entries.get(key);

        if (entry == null) {
            entry = new ArrayList<>();
            entries.put(key, entry);
        }

        return entry;
    }

    public synchronized <T, R> void append(@NonNull String key, @NonNull ResourceDecoder<T, R> converter, @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        getOrCreateList(key).add(new Entry<>(dataClass, resourceClass, converter));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    // cast only happens after isAssignableFrom checks.
    public synchronized <T, R> List<ResourceDecoder<T, R>> getConverters(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> converters = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            // A key can sit in keys without a bucket, since reorderKeys adds every listed name
            // even if nothing was appended under it.
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.matches(dataClass, resourceClass)) {
                    // Add won't allow this unless the cast was safe.
                    converters.add((ResourceDecoder<T, R>) entry.converter);
                }
            }
        }
        return converters;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    // cast only happens after isAssignableFrom checks.
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                // Several decoders can yield the same resource class; contains keeps each class
                // once, in first-seen order.
                if (entry.matches(dataClass, resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public synchronized void reorderKeys(@NonNull List<String> resourceDecoderKeys) {
        List<String> previousKeys = new ArrayList<>(keys);
        keys.clear();
        // Listed keys come first in the given order, then earlier keys that were not listed, in
        // their old order: [a, b, c] reordered with [c, x] becomes [c, x, a, b].
        for (String key : resourceDecoderKeys) {
            keys.add(key);
        }
        for (String key : previousKeys) {
            if (!resourceDecoderKeys.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class Entry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> converter;

        public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<T, R> converter) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.converter = converter;
        }

        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // The entry must accept the requested data class or a subclass of it, and must produce
            // the requested resource class or a subclass of it. A request for Object resources
            // therefore matches any entry whose data class fits.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
