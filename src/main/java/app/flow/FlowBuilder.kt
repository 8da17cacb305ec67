/*
 * Builds a flow whose block runs against the collector on every collect.
 */
package app.flow

fun <T> createFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = SafeFlow(block)
