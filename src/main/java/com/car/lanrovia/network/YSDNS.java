/*
 * OkHttp Dns that tries the system lookup first. It falls back to a DnsClient built from local,
 * UDP and DNS-over-HTTPS resolvers. The single instance is created lazily by the holder class. If
 * building the client throws, dnsManager stays null and only the system lookup is used.
 */
package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import com.talmedex.base.utils.ApplicationUtils;

import app.log2.LogUtils;

import dns.DnsClient;
import dns.DnsConfig;
import dns.Domain;
import dns.IResolver;

import resolver.DohResolver;
import resolver.UdpDnsResolver;

import localdns.LocalResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class YSDNS implements Dns {

    private DnsClient dnsManager = null;

    public static YSDNS getInstance(){
        return YSDNSHolder.instance;
    }


    @NonNull
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // OkHttp expects UnknownHostException for lookup failures, so a null hostname and every
        // failure below are reported as that type.
        if (hostname == null){
            throw new UnknownHostException("hostname == null");
        }
        try {

            if (dnsManager == null) {
                return Dns.SYSTEM.lookup(hostname);
            }
            try {
                return Dns.SYSTEM.lookup(hostname);
            } catch (Exception e) {
                LogUtils.error("Error", e);
                try {
                    // Reached only after the system lookup failed. A null or empty answer sends
                    // the request back to the system lookup, and if that throws, the outer catch
                    // wraps it.
                    InetAddress[] addresss = dnsManager.query(new Domain(hostname));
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
            // Keeps whatever the last lookup threw as the cause, so the original error stays
            // visible.
            UnknownHostException uhe = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            uhe.initCause(e);
            throw uhe;
        }
    }

    private YSDNS() {
        try {
            // The resolvers are handed to DnsClient in this order: local, then the UDP server,
            // then the DNS-over-HTTPS endpoint.
            IResolver[] resolvers = new IResolver[]{LocalResolver.create(ApplicationUtils.getInstance().getApplication()),
                            new UdpDnsResolver("119.29.29.29"),new DohResolver("https://dns.alidns.com/dns-query")};
            dnsManager = new DnsClient(DnsConfig.DEFAULT, resolvers);
        } catch (Exception e) {
        }
    }



    private static class YSDNSHolder{
        private static final YSDNS instance = new YSDNS();
    }
}
