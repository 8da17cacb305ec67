package app.animation

import android.animation.Animator
import android.view.View

/** An item-appearance animation: the animators to run on a list row's view. */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
