/*
 * Passes a resource through unchanged. One shared instance serves every type; the unchecked cast
 * in getInstance works because transcode never inspects the value.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.option.h_2;

import v.v_2;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Override
    public @Nullable v_2<Z> transcode(@NonNull v_2<Z> toTranscode, @NonNull h_2 options) {
        return toTranscode;
    }
}
