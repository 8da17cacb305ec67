/*
 * Resolves a domain name with the platform lookup and returns every address found; a failed lookup
 * throws. create ignores its context.
 */
package localdns;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;

import dns.Domain;
import dns.IResolver;

/** The system resolver. */
public class LocalResolver implements IResolver {
    public static LocalResolver create(Context context) {
        return new LocalResolver();
    }

    @Override
    public InetAddress[] resolve(Domain domain) throws IOException {
        return InetAddress.getAllByName(domain.domain);
    }
}
