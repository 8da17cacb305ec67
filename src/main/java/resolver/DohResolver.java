/*
 * Resolves a domain over DNS-over-HTTPS. It builds a wire-format query with DnsMessage, POSTs it
 * with OkHttp and passes the reply bytes to DnsMessage.parseAnswer. configure must run before
 * resolve to take effect, since it rewrites url and replaces the client.
 */
package resolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import dns.DnsConfig;
import dns.DnsMessage;
import dns.Domain;
import dns.IResolver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * DNS over HTTPS (RFC 8484): the wire-format query POSTed as application/dns-message. With
 * DnsConfig.serverOverride set, the host of the URL is replaced by it.
 */
public class DohResolver implements IResolver {
    private String url;
    private OkHttpClient client = new OkHttpClient();

    public DohResolver(String url) {
        this.url = url;
    }

    public void configure(DnsConfig config) {
        if (config.serverOverride != null) {
            try {
                URL u = new URL(url);
                // Keeps scheme, port and path-with-query and swaps only the host; with no explicit
                // port getPort() is -1, which URL treats as the scheme's default.
                url = new URL(u.getProtocol(), config.serverOverride, u.getPort(), u.getFile()).toString();
            } catch (Exception ignored) {
            }
        }
        // Replaces the default client so timeoutMs bounds the whole call, not only connect or
        // read.
        client = new OkHttpClient.Builder().callTimeout(config.timeoutMs, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public InetAddress[] resolve(Domain domain) throws IOException {
        int id = 0; // RFC 8484 asks for id 0
        byte[] query = DnsMessage.buildQuery(domain.domain, id);
        Request request = new Request.Builder().url(url)
                .header("Accept", "application/dns-message")
                .post(RequestBody.create(query, MediaType.get("application/dns-message")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("doh " + response.code());
            byte[] body = response.body().bytes();
            return DnsMessage.parseAnswer(body, body.length, id);
        }
    }
}
