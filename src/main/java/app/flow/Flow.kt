package app.flow

/**
 * A cold asynchronous data stream that sequentially emits values
 * and completes normally or with an exception.
 */
interface Flow<out T> {
    /**
     * Every collect call runs the stream again from its start.
     */
    suspend fun collect(collector: FlowCollector<T>)
}
