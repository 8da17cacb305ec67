/*
 * Flow that runs the stored block with each collector as receiver.
 */
package app.flow

internal class SafeFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectBody(collector: FlowCollector<T>) {
        collector.block()
    }
}
