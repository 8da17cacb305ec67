package app.comparison

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

fun <T : Comparable<T>> reverseOrder(): Comparator<T> = ReverseOrderComparator as Comparator<T>

/** Compares two possibly null values using the natural order, null value considered less than non-null. */
fun <T : Comparable<T>> compareValues(a: T?, b: T?): Int {
    // The identity check also makes two nulls equal, and null sorts first.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}
