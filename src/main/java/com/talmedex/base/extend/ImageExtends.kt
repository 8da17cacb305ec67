/*
 * Loads an image into an ImageView through Glide. A single request is built from the source, then
 * given an optional transform, a disk cache strategy, a placeholder and an error image, each
 * chosen by integer codes. The load into the view starts only after all of these steps.
 */
package com.talmedex.base.extend

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Dimension
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmedex.base.GlideHelper.GlideRoundTransform

/**
 * load an image from url,network ..etc
 */
fun ImageView.load(
        image: Any?,
        placeholder: Any? = null,
        error: Any? = null,
        mode: Int = 0,
        @Dimension(unit = Dimension.PX)radius: Int = 0,
        diskCacheStrategy: Int = 0
) = safeInvoke {
    var request = Glide.with(this).load(image)
    // Modes 1 to 5 apply circle crop, center crop, center inside, RoundedCorners and
    // GlideRoundTransform. Any other mode, including the default 0, leaves the request
    // untransformed.
    when (mode) {
        1 -> request = request.circleCrop()
        2 -> request = request.centerCrop()
        3 -> request = request.centerInside()
        // A radius of 0 falls back to 10 px, so mode 4 with the default radius rounds the corners
        // by 10 px.
        4 -> request = request.transform(RoundedCorners(
                if (radius != 0) radius else 10))
        5 -> request = request.transform(GlideRoundTransform(
                context, if (radius != 0) radius else 10))
    }
    // Codes 4, 3, 2, -1 and 1 select ALL, AUTOMATIC, DATA, NONE and RESOURCE. Any other code uses
    // RESOURCE, except when image is a Number, which keeps Glide's default strategy.
    when (diskCacheStrategy) {
        4 -> request = request.diskCacheStrategy(DiskCacheStrategy.ALL)
        3 -> request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        2 -> request = request.diskCacheStrategy(DiskCacheStrategy.DATA)
        -1 -> request = request.diskCacheStrategy(DiskCacheStrategy.NONE)
        1 -> request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        else -> if (image !is Number) {
            request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        }
    }
    // An Int is used as a resource id only when it is positive, so 0 sets no placeholder. Values
    // of other types are ignored, and the error image follows the same rule.
    if (placeholder != null) {
        if (placeholder is Int && placeholder > 0) {
            request = request.placeholder(placeholder)
        }
        if (placeholder is Drawable) {
            request = request.placeholder(placeholder)
        }
    }
    if (error != null) {
        if (error is Int && error > 0) {
            request = request.error(error)
        }
        if (error is Drawable) {
            request = request.error(error)
        }
    }
    request.into(this)
}
