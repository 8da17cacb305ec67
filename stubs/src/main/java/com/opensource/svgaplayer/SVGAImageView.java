// Stand-in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android, JitPack only, not served here).
// SVGA rendering is not rebuilt: startAnimation() starts the drawable when it is Animatable.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
    }
}
