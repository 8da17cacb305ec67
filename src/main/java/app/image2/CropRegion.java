/*
 * Holds a crop's source rectangle, target rectangle, scale factor and rotation, set once in the
 * constructor and exposed only through getters; the RectF objects are kept as passed, not copied.
 */
package app.image2;

import android.graphics.RectF;

public class CropRegion {

    private RectF sourceRect,targetRect;
    private float scale,rotation;

    public CropRegion(RectF sourceRect, RectF targetRect, float scale, float rotation) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.scale = scale;
        this.rotation = rotation;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getRotation() {
        return rotation;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public float getScale() {
        return scale;
    }
}
