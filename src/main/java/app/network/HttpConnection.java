/*
 * Adapts java.net.URLConnection to the Connection interface and supplies a factory that the
 * download helper uses to open one per URL. Construction only creates the URLConnection object; no
 * traffic happens until execute, openInputStream or getResponseCode2 touches the wrapped
 * connection. Request properties must therefore be added before execute, since URLConnection
 * refuses changes once connected. Response headers and the body stream are read straight from the
 * wrapped connection.
 */
package app.network;

import download.DownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnection implements Connection {
    protected URLConnection connection;

    public HttpConnection(String url, ConnectionConfig config) throws IOException {
        // A malformed URL string fails here with MalformedURLException, which is an IOException.
        this(new URL(url), config);
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }


    @Override
    public boolean checkSize(String hashCode, long fileSize) {
        return false;
    }

    @Override
    public int getResponseCode2() throws IOException {
        // Only HTTP and HTTPS connections have a status code; any other scheme, such as a file
        // URL, yields 0.
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    @Override
    public void setRequestProperty(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public void disconnect() {

    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    public static class ConnectionConfig {

    }

    public HttpConnection(URL url, ConnectionConfig config) throws IOException {
        // openConnection picks the URLConnection subclass from the URL scheme but does not connect
        // yet.
        connection = url.openConnection();
    }

    public static class HttpConnectionFactory implements DownloadHelper.ConnectionFactory {
        private ConnectionConfig config;

        public HttpConnectionFactory(ConnectionConfig config) {
        }

        public HttpConnectionFactory() {
            this(null);
        }

        @Override
        public Connection open(String url) throws IOException {
            // Each call makes a fresh, unconnected HttpConnection; none are shared or pooled.
            return new HttpConnection(url, config);
        }
    }
}
