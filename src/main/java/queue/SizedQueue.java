package queue;

/**
 * Adds countOf, which takes a maximum count, to the basic queue contract.
 */
public interface SizedQueue<T> extends Queue2<T> {

    int countOf(int maxCount);
}
