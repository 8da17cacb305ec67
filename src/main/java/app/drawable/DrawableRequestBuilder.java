package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.k_2;

public final class DrawableRequestBuilder extends k_2<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder create() {
        // A builder from create() always has the default options applied before the caller sees
        // it.
        return new DrawableRequestBuilder().applyDefaultOptions();
    }

    @NonNull
    public DrawableRequestBuilder applyDefaultOptions() {
        return applyOptions(new k0.a_2.a_3());
    }

    @NonNull
    public DrawableRequestBuilder applyOptions(@NonNull k0.a_2.a_3 builder) {
        return applyFactory(builder.a());
    }

    @NonNull
    public DrawableRequestBuilder applyFactory(@NonNull k0.a_2 factory) {
        return e(factory);
    }
}
