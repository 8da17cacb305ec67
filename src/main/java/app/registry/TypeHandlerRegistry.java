/*
 * Keeps data-class handlers in registration order. getHandler returns the first handler whose
 * class is the requested one or a supertype of it, or null if none fits.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.option.TypeHandler;

import java.util.ArrayList;
import java.util.List;

public class TypeHandlerRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(
            @NonNull Class<T> dataClass, @NonNull TypeHandler<T> handler) {
        // Entries are only appended; if the same class is registered twice both are kept, but
        // getHandler never returns the later one.
        entries.add(new Entry<>(dataClass, handler));
    }

    @Nullable
    @SuppressWarnings("unchecked")  // Checked by isAssignableFrom.
    public synchronized <T> TypeHandler<T> getHandler(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : entries) {
            // Because the first match returns, a handler registered earlier for Object would serve
            // every request.
            if (entry.matches(dataClass)) {
                return (TypeHandler<T>) entry.handler;
            }
        }

        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final TypeHandler<T> handler;

        Entry(@NonNull Class<T> dataClass, @NonNull TypeHandler<T> handler) {
            this.dataClass = dataClass;
            this.handler = handler;
        }

        boolean matches(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
