package cn.selranix.youshengpad2.config

import ca.Keep2 as Keep

/**
 * The argument is ignored, so any input, even an empty one, returns the same name.
 */
@Keep
object SteadyTestConfig {
    // Every library name maps to the same diagnosis library
    fun rename(name: String): String = "libdiag.so"
}
