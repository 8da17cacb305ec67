package itemdata;

/**
 * A brand of a BrandNameGroup's strip: the brand name tab that BrandNameHolder shows, under the name
 * the strip's holder uses.
 */
public class BrandNameItem extends items.BrandNameItem {
}
