/*
 * Fades a view's alpha from startAlpha to fully opaque over 300 ms at constant speed, and returns
 * it as a single animator for the caller to start.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画
 * @param startAlpha 初始透明度，默认为 0.0f
 */
class FadeInAnimation(private val startAlpha: Float = 0.0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(fadeIn)
    }

    companion object
}
