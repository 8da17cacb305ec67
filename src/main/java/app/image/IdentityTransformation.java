package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.option.Transformation;

import app.engine.Resource;

/**
 * A transformation that returns its input unchanged. A single shared instance serves every T.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // The cast holds because the instance keeps no T-typed state.
        return (IdentityTransformation<T>) INSTANCE;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        // Since all we're doing here is returning the Resource we put in, it's safe to assume that
        // the Resource is actually a Resource<T>.
        return resource;
    }

    /**
     * Nothing is added to the disk cache key, so results are keyed as if untransformed.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("PMD.UnnecessaryConstructor")
    private IdentityTransformation() {
        // Private constructor.
    }
}
