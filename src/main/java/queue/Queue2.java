/*
 * Declares the basic queue contract that SizedQueue and the other queue interfaces in this package
 * build on.
 */
package queue;

/**
 * 这个接口不继承其他接口.
 */

public interface Queue2<T> {

    /**
     * 将元素加入到队尾.
     */
    boolean offer(T element);

    /**
     * 从队列头部获取元素并将获取到的元素移除.
     *
     * @return - 返回获取到的值.
     */
    T poll() throws Throwable;

    void clear();

    boolean isEmpty();
}
