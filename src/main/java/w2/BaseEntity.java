package w2;

/**
 * A row model that the quick adapters can show: it names the view type that the adapter's
 * onCreateViewHolderByType switches on.
 */
public interface BaseEntity {
    int getItemType();
}
