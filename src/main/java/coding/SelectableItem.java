package coding;

/**
 * A VO code in the list of codes that can be added to the FA (FACodeAddVOActivity), with its
 * selection.
 */
public class SelectableItem {
    public final String name;
    public boolean selected;

    public SelectableItem(String name) {
        this.name = name;
    }
}
