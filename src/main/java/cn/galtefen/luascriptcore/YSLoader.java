/*
 * Holds a PLAIN or CRYPTO type; this Type enum is distinct from YSBundle's.
 */
package cn.galtefen.luascriptcore;

public class YSLoader
{
    public enum Type {
        PLAIN,
        CRYPTO
    }

    public Type type;

    public YSLoader(Type type){
        this.type = type;
    }
}
