/*
 * Maps data classes to encoders in registration order. getEncoder returns the first entry whose
 * class is the requested one or a supertype of it, or null when none fits.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.option.Encoder;

public class EncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();

    @Nullable
    @SuppressWarnings("unchecked")  // Checked by isAssignableFrom
    public synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = encoders.get(i);
            // The first match wins, so an encoder registered earlier for a supertype shadows a
            // more specific one added later.
            if (entry.matches(dataClass)) {
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void register(@NonNull Class<Z> dataClass, @NonNull Encoder<Z> encoder) {
        // Duplicates are not checked; getEncoder never reaches a second registration for the same
        // class.
        encoders.add(new Entry<>(dataClass, encoder));
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean matches(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
