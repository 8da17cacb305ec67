package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import com.talmedex.base.utils.ApplicationUtils;

import app.log2.LogUtils;

import dns.DnsManager;
import dns.DnsRequest;
import dns.DnsResolver;
import dns.DnsStrategy;

import dnsresolver.HttpsDnsResolver;
import dnsresolver.IpDnsResolver;

import localdns.DnsResolverFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * One instance, built lazily on the first getInstance through the holder class, whose
 * initialisation the JVM runs once.
 */
public class YSDNS implements Dns {

    private DnsManager dnsManager = null;

    public static YSDNS getInstance(){
        return YSDNSHolder.instance;
    }


    @NonNull
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // OkHttp's Dns contract throws UnknownHostException, so null and every later failure are
        // reported as that type.
        if (hostname == null){
            throw new UnknownHostException("hostname == null");
        }
        try {

            // If the constructor failed, only the system resolver is tried.
            if (dnsManager == null) {
                return Dns.SYSTEM.lookup(hostname);
            }
            // The system resolver goes first, and the resolver chain is only a fallback.
            try {
                return Dns.SYSTEM.lookup(hostname);
            } catch (Exception e) {
                LogUtils.error("Error", e);
                try {
                    InetAddress[] addresss = dnsManager.resolve(new DnsRequest(hostname));
                    // A null or empty answer falls back to one more system lookup, which may throw
                    // again.
                    if (addresss == null || addresss.length == 0) {
                        return Dns.SYSTEM.lookup(hostname);
                    }
                    return Arrays.asList(addresss);
                } catch (Exception ex) {
                    LogUtils.error("Error", ex);
                    return Dns.SYSTEM.lookup(hostname);
                }
            }
        } catch (Exception e){
            // Wraps any failure, including an UnknownHostException from the inner lookups, keeping
            // it as the cause.
            UnknownHostException uhe = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            uhe.initCause(e);
            throw uhe;
        }
    }

    private YSDNS() {
        // Any exception here is swallowed and leaves dnsManager null, so lookup uses the system
        // resolver alone.
        try {
            // Resolvers are listed in this order: the local one, the fixed-IP one, then the HTTPS
            // one.
            DnsResolver[] resolvers = new DnsResolver[]{DnsResolverFactory.create(ApplicationUtils.getInstance().getApplication()),
                            new IpDnsResolver("119.29.29.29"),new HttpsDnsResolver("https://dns.alidns.com/dns-query")};
            dnsManager = new DnsManager(DnsStrategy.DEFAULT, resolvers);
        } catch (Exception e) {
        }
    }



    private static class YSDNSHolder{
        private static final YSDNS instance = new YSDNS();
    }
}
