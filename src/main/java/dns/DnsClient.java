package dns;

import java.io.IOException;
import java.net.InetAddress;

import resolver.DohResolver;
import resolver.UdpDnsResolver;

/**
 * Asks its resolvers in order and returns the first non-empty answer. When every resolver fails, the
 * last failure is thrown; when they only come back empty, the answer is an empty array.
 */
public class DnsClient {
    private final IResolver[] resolvers;

    public DnsClient(DnsConfig config, IResolver[] resolvers) {
        this.resolvers = resolvers;
        for (IResolver r : resolvers) {
            if (r instanceof UdpDnsResolver) ((UdpDnsResolver) r).configure(config);
            if (r instanceof DohResolver) ((DohResolver) r).configure(config);
        }
    }

    public InetAddress[] query(Domain domain) throws IOException {
        IOException last = null;
        for (IResolver r : resolvers) {
            try {
                InetAddress[] answer = r.resolve(domain);
                if (answer != null && answer.length > 0) return answer;
            } catch (IOException e) {
                last = e;
            }
        }
        if (last != null) throw last;
        return new InetAddress[0];
    }
}
