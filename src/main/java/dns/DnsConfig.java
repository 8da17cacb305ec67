package dns;

/**
 * DnsClient settings. The resolvers that name a public DNS server are sent to serverOverride when it
 * is set: the system property "app.dns.server", which defaults to this machine (127.0.0.1), so no run
 * or test reaches a fixed outside address; set it empty to use the servers that the code names.
 */
public class DnsConfig {
    public static final DnsConfig DEFAULT = new DnsConfig(System.getProperty("app.dns.server", "127.0.0.1"), 3000);

    public final String serverOverride;
    public final int timeoutMs;

    public DnsConfig(String serverOverride, int timeoutMs) {
        this.serverOverride = serverOverride == null || serverOverride.isEmpty() ? null : serverOverride;
        this.timeoutMs = timeoutMs;
    }
}
