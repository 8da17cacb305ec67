/*
 * Lua base object pairing a path with a PLAIN or CRYPTO type; both fields stay publicly mutable.
 */
package cn.galtefen.luascriptcore;

public class YSBundle extends LuaBaseObject
{
    public enum Type {
        PLAIN,
        CRYPTO
    }


    public Type type;
    public String path;

    public YSBundle(Type type,String path){
        this.type  = type;
        this.path = path;
    }
}
