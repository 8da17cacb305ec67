/*
 * Grows a view from startScale to full size using one animator per axis, each running 300 ms and
 * decelerating toward the end.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 缩放动画
 * @param startScale 初始缩放比例，默认从 0.5 开始
 */
class ScaleAnimation(private val startScale: Float = 0.5f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        // This matches scaleX exactly, so the two played together keep the view's proportions, for
        // example half size at the default 0.5.
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleX, scaleY)
    }

    companion object
}
