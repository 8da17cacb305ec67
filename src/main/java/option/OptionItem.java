package option;

/**
 * One choice of an option popup: its title and id, whether it is selected, and whether it is the
 * choice taken by default.
 */
public class OptionItem {
    public String title;
    public int id;
    public boolean selected;
    public boolean defaultClick;

    public OptionItem(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }
}
