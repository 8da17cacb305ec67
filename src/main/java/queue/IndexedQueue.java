/*
 * Joins SizedQueue with one more imported interface, declaring nothing of its own.
 */
package queue;

import h9.b_2;

public interface IndexedQueue<T> extends SizedQueue<T>, b_2 {
}
