/*
 * Adds one matches check, taking a value of the element type, to the imported interface.
 */
package queue;

import g9.d_2;

public interface MatchingQueue<T> extends d_2<T> {

    boolean matches(T condition);
}
