/*
 * Collects default skin attribute values by name; getDefaultSkinAttrs hands back the live map
 * itself, so later puts show through it.
 */
package app.skin;

import androidx.collection.SimpleArrayMap;

public class SkinAttrStore implements SkinAttrProvider {

    private SimpleArrayMap<String, Integer> defaultSkinAttrs;

    public SkinAttrStore() {
        this.defaultSkinAttrs = new SimpleArrayMap<String, Integer>();
    }

    public void putDefaultSkinAttr(String key, int value) {
        // A repeated key replaces the earlier value.
        defaultSkinAttrs.put(key, value);
    }

    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return defaultSkinAttrs;
    }

}
