package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import dns.DnsManager;
import dns.DnsRequest;
import dns.DnsResolver;
import dns.DnsStrategy;

import dnsresolver.HttpsDnsResolver;
import dnsresolver.IpDnsResolver;

import localdns.DnsResolverFactory;

/**
 * The system resolver is always tried first. The resolvers in dnsManager are used only after it
 * throws, and an empty or failed result there falls back to the system resolver once more.
 */
public class YSDNS implements Dns {


    private DnsManager dnsManager = null;

    /**
     * If building any resolver throws, dnsManager stays null and lookup uses only the system
     * resolver. The array order is system, then fixed address, then HTTPS URL.
     */
    private YSDNS() {
        try {
            DnsResolver systemResolver = DnsResolverFactory.create(Utils.getApp());
            DnsResolver tencentResolver = new IpDnsResolver("119.29.29.29");
            DnsResolver aliResolver = new HttpsDnsResolver("https://dns.alidns.com/dns-query");
            DnsResolver[] resolvers = {systemResolver, tencentResolver, aliResolver};
            dnsManager = new DnsManager(DnsStrategy.DEFAULT, resolvers);
        } catch (Exception e) {
        }
    }

    /**
     * The holder defers construction to the first getInstance call. Class initialisation makes it
     * run once.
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
            // Thrown outside the try below, so it is not rewrapped.
            throw new UnknownHostException("hostname == null");
        }
        try {
            if (dnsManager == null) {
                return Dns.SYSTEM.lookup(hostname);
            } else {
                try {
                    return Dns.SYSTEM.lookup(hostname);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        InetAddress[] inetAddresses = dnsManager.resolve(new DnsRequest(hostname));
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
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
