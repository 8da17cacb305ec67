/*
 * Holds a primitive long iterator and hands it out through getIterator. close does nothing, so
 * using it in try-with-resources leaves the iterator untouched.
 */
package optional;

import com.annimon.stream.iterator.PrimitiveIterator;

import java.io.Closeable;

import p.h0_2;
import q.c_2;

public final class LongOptional implements Closeable {
    /**
     * Singleton for an empty Optional.
     */
    private static final LongOptional EMPTY;

    /**
     * Unboxes a Long to a long, so a null argument would throw NullPointerException.
     */
    private static final h0_2<Long> MAPPER;

    static {
        MAPPER = new h0_2<Long>() {
            @Override
            public long a(Long l) {
                return l;
            }
        };
        // An instance whose iterator reports no elements; nextLong returns 0 without checking
        // hasNext.
        EMPTY = new LongOptional(new PrimitiveIterator.OfLong() {
            @Override
            public long nextLong() {
                return 0L;
            }

            @Override
            public boolean hasNext() {
                return false;
            }
        });
    }

    private final PrimitiveIterator.OfLong iterator;

    private LongOptional(PrimitiveIterator.OfLong iterator) {
        this(null, iterator);
    }

    public PrimitiveIterator.OfLong getIterator() {
        return iterator;
    }

    /**
     * The first argument is not stored; the private constructor passes null for it.
     */
    LongOptional(c_2 ignored, PrimitiveIterator.OfLong iterator) {
        this.iterator = iterator;
    }

    @Override
    public void close() {

    }
}
