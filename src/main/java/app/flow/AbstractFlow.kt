/*
 * Wraps each collector in a SafeCollector bound to the collecting coroutine's context, runs the
 * subclass body, and releases the wrapper in finally, even on failure.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import app.flow.internal.SafeCollector

abstract class AbstractFlow<T> : Flow<T> {

    abstract suspend fun collectBody(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectBody(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
