/*
 * Joins SizedQueue with one more imported interface, declaring nothing of its own.
 */
package queue;

import yb.c_2;

public interface FullQueue<T> extends SizedQueue<T>, c_2 {
}
