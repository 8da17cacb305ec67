/*
 * Receives one item plus its module name, type code and type index.
 */
package app.vehicle;

public interface ItemCallback<T> {
    void onItem(T obj, String moduleName, String typeCode, int currentTypeIndex);
}
