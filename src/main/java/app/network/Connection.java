package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * HTTP 连接抽象层
 */
public interface Connection {
    /**
     * 打开输入流
     */
    InputStream openInputStream() throws IOException;

    /**
     * 获取响应头
     */
    Map<String, List<String>> getHeaderFields();

    /**
     * Checks a size against a url. The HttpConnection implementation ignores both arguments and
     * always returns false.
     */
    boolean checkSize(String url, long size);

    /**
     * 获取响应代码
     *
     * @throws IOException 网络错误
     */
    int getResponseCode2() throws IOException;

    /**
     * 设置header
     * <p>
     * 注意，重复key，会把新值加到旧值后面，效果同{@link java.net.URLConnection#addRequestProperty(String, String)}
     */
    void setRequestProperty(String key, String value);

    /**
     * 执行请求
     * <p>
     * 调用后，会话会被锁定，无法再修改
     */
    void execute() throws IOException;

    /**
     * 获取响应头
     */
    String getHeaderField(String key);

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 获取请求header
     */
    Map<String, List<String>> getRequestProperties();
}
