/*
 * Holds a primitive int iterator and hands it out through getIterator. close does nothing, so
 * using it in try-with-resources leaves the iterator untouched.
 */
package optional;

import com.annimon.stream.iterator.PrimitiveIterator;

import java.io.Closeable;

import p.g0_2;
import q.c_2;

public final class IntOptional implements Closeable {


    /**
     * Singleton for an empty Optional.
     */
    private static final IntOptional EMPTY;

    /**
     * Unboxes an Integer to an int, so a null argument would throw NullPointerException.
     */
    private static final g0_2<Integer> MAPPER;

    static {
        MAPPER = new g0_2<Integer>() {
            @Override
            public int a(Integer i) {
                return i;
            }
        };
        // An instance whose iterator reports no elements; nextInt returns 0 without checking
        // hasNext.
        EMPTY = new IntOptional(new PrimitiveIterator.OfInt() {
            @Override
            public int nextInt() {
                return 0;
            }

            @Override
            public boolean hasNext() {
                return false;
            }
        });
    }

    private final PrimitiveIterator.OfInt iterator;

    private IntOptional(PrimitiveIterator.OfInt iterator) {
        this(null, iterator);
    }

    public PrimitiveIterator.OfInt getIterator() {
        return iterator;
    }

    /**
     * The first argument is not stored; the private constructor passes null for it.
     */
    IntOptional(c_2 ignored, PrimitiveIterator.OfInt iterator) {
        this.iterator = iterator;
    }

    @Override
    public void close() {

    }
}
