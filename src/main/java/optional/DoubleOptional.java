/*
 * Holds a primitive double iterator and hands it out through getIterator. close does nothing, so
 * using it in try-with-resources leaves the iterator untouched.
 */
package optional;

import com.annimon.stream.iterator.PrimitiveIterator;

import java.io.Closeable;

import p.f0_2;
import q.c_2;

public final class DoubleOptional implements Closeable {

    /**
     * 单例表达的 空可选.
     */
    private static final DoubleOptional EMPTY;

    /**
     * Unboxes a Double to a double, so a null argument would throw NullPointerException.
     */
    private static final f0_2<Double> MAPPER;

    static {
        MAPPER = new f0_2<Double>() {
            @Override
            public double a(Double i) {
                return i;
            }
        };
        // An instance whose iterator reports no elements; nextDouble returns 0 without checking
        // hasNext.
        EMPTY = new DoubleOptional(new PrimitiveIterator.OfDouble() {
            @Override
            public double nextDouble() {
                return 0d;
            }

            @Override
            public boolean hasNext() {
                return false;
            }
        });
    }

    private final PrimitiveIterator.OfDouble iterator;

    private DoubleOptional(PrimitiveIterator.OfDouble iterator) {
        this(null, iterator);
    }

    public PrimitiveIterator.OfDouble getIterator() {
        return iterator;
    }

    /**
     * The first argument is not stored; the private constructor passes null for it.
     */
    DoubleOptional(c_2 ignored, PrimitiveIterator.OfDouble iterator) {
        this.iterator = iterator;
    }

    @Override
    public void close() {

    }
}
