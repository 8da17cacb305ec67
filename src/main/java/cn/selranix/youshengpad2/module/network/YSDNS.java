/*
 * OkHttp Dns that looks hosts up through the system resolver first. It falls back to a DnsClient
 * only when that lookup throws. The client is built once, in a holder-class singleton, from three
 * resolvers: the device's local resolver, a UDP resolver and a DNS-over-HTTPS resolver. If
 * building the client fails, the exception is swallowed and dnsManager stays null, so every lookup
 * uses only the system resolver. Any failure inside lookup comes out as an UnknownHostException.
 */
package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import dns.DnsClient;
import dns.DnsConfig;
import dns.Domain;
import dns.IResolver;

import localdns.LocalResolver;

import resolver.DohResolver;
import resolver.UdpDnsResolver;

public class YSDNS implements Dns {


    private DnsClient dnsManager = null;

    private YSDNS() {
        try {
            // Utils.getApp() must return the application context by the time getInstance is first
            // called, since the holder runs this constructor then.
            IResolver systemResolver = LocalResolver.create(Utils.getApp());
            IResolver tencentResolver = new UdpDnsResolver("119.29.29.29");
            IResolver aliResolver = new DohResolver("https://dns.alidns.com/dns-query");
            IResolver[] resolvers = {systemResolver, tencentResolver, aliResolver};
            dnsManager = new DnsClient(DnsConfig.DEFAULT, resolvers);
        } catch (Exception e) {
        }
    }

    /**
     * The JVM initializes the holder class on first access, which gives lazy, one-time creation
     * without explicit locking.
     */
    private static class YSDNSHolder {
        private static final YSDNS instance = new YSDNS();
    }

    public static YSDNS getInstance() {
        return YSDNSHolder.instance;
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            if (dnsManager == null) {
                return Dns.SYSTEM.lookup(hostname);
            } else {
                try {
                    // An UnknownHostException from the system resolver is an IOException, so a
                    // failed name lookup leads into the DnsClient branch.
                    return Dns.SYSTEM.lookup(hostname);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        InetAddress[] inetAddresses = dnsManager.query(new Domain(hostname));
                        // For example, if the system lookup fails and the query returns two
                        // addresses, those two are returned as a list. A null or empty result
                        // leads to one more system lookup instead.
                        if (inetAddresses == null || inetAddresses.length == 0) {
                            return Dns.SYSTEM.lookup(hostname);
                        } else {
                            return Arrays.asList(inetAddresses);
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return Dns.SYSTEM.lookup(hostname);
                    }
                }
            }
        } catch (Exception e) {
            // This also wraps an UnknownHostException from the final system lookups, keeping the
            // original as the cause.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
