package app.flow

/**
 * Flow collector accepts values of data stream.
 */
interface FlowCollector<in T> {
    /**
     * Collects the value emitted by the upstream.
     */

    suspend fun emit(value: T)
}
