/*
 * A View callback that ignores the view it receives and does nothing.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View

private final object FunctionFragmentInitListener9 : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}
