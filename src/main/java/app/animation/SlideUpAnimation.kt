/*
 * Slides a view up from below over 400 ms into its laid-out position, decelerating.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从底部上滑动画
 */
class SlideUpAnimation() : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // The offset is the view's own measured height, so the view starts one height below;
        // before measurement it is 0 and there is no slide.
        val slideUp = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(slideUp)
    }
}
