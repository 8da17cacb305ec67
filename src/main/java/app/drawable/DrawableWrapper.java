/*
 * Wraps a drawable so callers can share it. get() hands out a fresh instance from the drawable's
 * constant state when it has one, and a() warms the backing bitmap ahead of its first draw: the
 * bitmap itself for a BitmapDrawable, or the first frame for a GIF.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import m0.i_2;

import v.r_2;
import v.v_2;

public abstract class DrawableWrapper<T extends Drawable> implements v_2<T>, r_2 {

    protected final T drawable;

    public DrawableWrapper(T drawable) {
        this.drawable = i_2.d(drawable);
    }

    @Override
    public void a() {
        // Other drawable types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final T get() {
        // Hands out a new drawable from the constant state when there is one.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Each caller then gets its own instance, so bounds or alpha set on one do not touch the
        // shared one. Without a constant state, every call returns the same wrapped object.
        return (T) (constantState == null ? this.drawable : constantState.newDrawable());
    }
}
