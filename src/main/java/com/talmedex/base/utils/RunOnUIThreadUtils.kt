/*
 * Runs a block on the main thread by launching it in GlobalScope, returning without waiting for
 * it.
 */
package com.talmedex.base.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RunOnUIThreadUtils {

    fun run(block: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            block()
        }
    }

}
