package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import w4.b_2;
import w4.c_2;
import w4.d_2;

import x4.e_2;
import x4.f_2;

import z4.a_2;

/**
 * The system resolver is always tried first. The resolvers in dnsManager are used only after it
 * throws, and an empty or failed result there falls back to the system resolver once more.
 */
public class YSDNS implements Dns {


    private b_2 dnsManager = null;

    /**
     * If building any resolver throws, dnsManager stays null and lookup uses only the system
     * resolver. The array order is system, then fixed address, then HTTPS URL.
     */
    private YSDNS() {
        try {
            d_2 systemResolver = a_2.a(Utils.getApp());
            d_2 tencentResolver = new e_2("119.29.29.29");
            d_2 aliResolver = new f_2("https://dns.alidns.com/dns-query");
            d_2[] resolvers = {systemResolver, tencentResolver, aliResolver};
            dnsManager = new b_2(w4.f_2.d, resolvers);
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
                        InetAddress[] inetAddresses = dnsManager.b(new c_2(hostname));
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
