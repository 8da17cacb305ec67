/*
 * Slides a view in from the left over 400 ms, decelerating into its laid-out position.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从左侧滑入动画
 */
class SlideInLeftAnimation : AnimatorProvider {
    /**
     * The view starts one root-view width to the left; if the root is not yet laid out, that width
     * is 0 and nothing moves.
     */
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
