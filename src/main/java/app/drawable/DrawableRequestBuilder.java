/*
 * Configures Glide drawable requests to cross-fade: each apply method turns its argument into the
 * next one (factory builder, then built factory), and the result is set as this options object's
 * transition.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder create() {
        // Starts from a crossfade factory builder with default settings.
        return new DrawableRequestBuilder().applyDefaultOptions();
    }

    @NonNull
    public DrawableRequestBuilder applyDefaultOptions() {
        return applyOptions(new DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableRequestBuilder applyOptions(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return applyFactory(builder.build());
    }

    @NonNull
    public DrawableRequestBuilder applyFactory(@NonNull DrawableCrossFadeFactory factory) {
        return transition(factory);
    }
}
