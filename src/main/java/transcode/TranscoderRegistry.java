/*
 * Keeps an ordered list of transcoders keyed by source and target class and looks one up on
 * request. When the target is already a supertype of the source, both lookups short-circuit to the
 * identity case; otherwise the entries are scanned in registration order. Every method
 * synchronizes on the registry, so registration and lookup can happen on different threads.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass) {
        // Example: asking for Bitmap to Object returns the identity transcoder without consulting
        // the entries.
        if (toClass.isAssignableFrom(fromClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
        }

        // The first match in registration order wins, so an earlier registration shadows a later
        // one for overlapping types. If nothing matches, the method throws.
        for (TranscoderEntry<?, ?> transcoderEntry : entries) {
            if (transcoderEntry.handles(fromClass, toClass)) {
                @SuppressWarnings("unchecked")
                ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) transcoderEntry.transcoder;
                return result;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        // Unlike getTranscoder, this adds transcodeClass once for each matching entry, so two
        // matching registrations produce a list with two equal elements. An empty list means there
        // is no route.
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.handles(resourceClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }


    public synchronized <Z, R> void register(
            @NonNull Class<Z> fromClass,
            @NonNull Class<R> toClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        entries.add(new TranscoderEntry<>(fromClass, toClass, transcoder));
    }

    private static final class TranscoderEntry<Z, R> {
        private final Class<Z> fromClass;
        private final Class<R> toClass;
        final ResourceTranscoder<Z, R> transcoder;

        TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the entry accepts the requested source or a supertype of it and produces
         * the requested target or a subtype of it. For example, an entry from Drawable to byte[]
         * handles a request from BitmapDrawable to byte[].
         */
        public boolean handles(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            return this.fromClass.isAssignableFrom(fromClass)
                    && toClass.isAssignableFrom(this.toClass);
        }

    }


}
