package dns;

import java.io.IOException;
import java.net.InetAddress;

/** One way of resolving a host name; an empty or null answer lets DnsClient try the next one. */
public interface IResolver {
    InetAddress[] resolve(Domain domain) throws IOException;
}
