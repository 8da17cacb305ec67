package app.flow

/**
 * Creates a flow from the given suspendable [block].
 */
public fun <T> flow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = createFlow(block)
