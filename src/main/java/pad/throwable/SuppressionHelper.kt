/*
 * Records one throwable as suppressed by another by calling Throwable.addSuppressed through
 * reflection. The method is looked up only once, when the nested holder object is first used. If
 * no matching method exists, the safe call skips the invoke without an error. Both methods are
 * open so subclasses can change them.
 */
package pad.throwable

import java.lang.reflect.Method
import pad.suppression.DefaultSuppressionStrategy
import pad.suppression.SuppressionStrategy

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createFallbackStrategy(): SuppressionStrategy =
        DefaultSuppressionStrategy()

    private object ThrowableMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
