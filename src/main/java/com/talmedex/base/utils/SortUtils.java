package com.talmedex.base.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Sorts a list in place by a greater-or-equal test, keeping equal items in their order. */
public final class SortUtils {

    /** Tells whether the first item goes after the second (or ranks equal with it). */
    public interface SortCompare<T> {
        boolean compare(T t1, T t2);
    }

    private SortUtils() {
    }

    public static <T> void sort(List<T> list, final SortCompare<T> compare) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                boolean after = compare.compare(a, b);
                boolean before = compare.compare(b, a);
                return after == before ? 0 : (after ? 1 : -1);
            }
        });
    }
}
