package cn.galtefen.luascriptcore;

/**
 * Told of every error that a script raises.
 */
public interface LuaExceptionHandler {
    void onException(String message);
}
