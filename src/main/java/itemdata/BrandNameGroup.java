package itemdata;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

/** A row holding a horizontal strip of brand names (BrandNameLayoutHolder). */
public class BrandNameGroup extends ListItem {

    /** Told about the strip's brands; its members are defaults, a screen overrides what it needs. */
    public interface BrandNameListener {
    }

    private List<BrandNameItem> brandNames = new ArrayList<>();
    private BrandNameListener brandNameListener;

    public BrandNameGroup setBrandNames(List<BrandNameItem> brandNames) { this.brandNames = brandNames; return this; }

    public void setBrandNameListener(BrandNameListener brandNameListener) { this.brandNameListener = brandNameListener; }

    public List<BrandNameItem> getBrandNames() { return brandNames; }
    public BrandNameListener getBrandNameListener() { return brandNameListener; }
}
