/*
 * A callable type of four typed arguments, invoked with call syntax through its invoke operator.
 */
package app.func

interface Function4<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
