package coding;

/**
 * Hands data that CodingDataManager loads (CAFDs of modules) back to the FA coding screens.
 */
public interface DataCallback<T> {
    void onData(T data);
}
