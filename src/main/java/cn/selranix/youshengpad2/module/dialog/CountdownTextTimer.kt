/*
 * Writes the remaining whole seconds, rounded up, with an "s" suffix into count_down_tv once per
 * second, and "0s" when finished. The second parameter is a length in milliseconds.
 */
package cn.selranix.youshengpad2.module.dialog

import android.os.CountDownTimer

import cn.selranix.youshengpad2.R

import com.car.lanrovia.dialog.ViewFinder

class CountdownTextTimer(private val viewFinder: ViewFinder, second:Long):CountDownTimer(second, 1000)  {
    override fun onFinish() {
        viewFinder.setText2(R.id.count_down_tv, 0.toString() + "s")
    }

    override fun onTick(p0: Long) {
        viewFinder.setText2(R.id.count_down_tv,(p0/1000+1).toString()+"s")
    }
}
