/*
 * Hands out its iterator through getIterator; close does nothing, so closing never affects
 * iteration.
 */
package optional;

import java.io.Closeable;
import java.util.Iterator;

/**
 * 自定义的迭代器包装类.
 */

public class IteratorWrapper<T> implements Closeable {

    private Iterator<? extends T> iterator;

    public Iterator<? extends T> getIterator() {
        return iterator;
    }

    @Override
    public void close() {
    }
}
