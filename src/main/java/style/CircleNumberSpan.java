package style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Replaces the character it spans with a round marker (the given drawable) in a slot of the given
 * width, centred on the text line: the bullet before each numbered line of a notice.
 */
public class CircleNumberSpan extends ReplacementSpan {
    private final Drawable drawable;
    private int size;

    public CircleNumberSpan(Context context, int drawableRes) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    public CircleNumberSpan setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        int d = Math.max(1, Math.min(size, bottom - top) / 2);
        int left = (int) x + (size - d) / 2;
        int dTop = top + (bottom - top - d) / 2;
        drawable.setBounds(left, dTop, left + d, dTop + d);
        drawable.draw(canvas);
    }
}
