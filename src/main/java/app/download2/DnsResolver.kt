/*
 * Resolves host names for OkHttp through one shared instance and caches each host's answer for ten
 * minutes. A lookup first checks the cache. It then queries a DnsClient built from a local
 * resolver, a UDP resolver and two DNS-over-HTTPS resolvers. It falls back to the platform
 * resolver when that client is missing, throws an IOException or returns nothing. Each fresh
 * answer is stored with its time, and any other exception is rethrown as UnknownHostException.
 */
package app.download2

import com.blankj.utilcode.util.Utils
import dns.DnsClient
import dns.DnsConfig
import dns.Domain
import localdns.LocalResolver
import okhttp3.Dns
import resolver.DohResolver
import resolver.UdpDnsResolver
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

class DnsResolver private constructor() : Dns {

    data class DnsCacheEntry(
        val domain: String,
        val addresses: List<InetAddress>,
        val time: Long
    ) {
        override fun toString(): String {
            return "DNSCache(domain=$domain, addresses=$addresses, time=$time)"
        }
    }

    companion object {
        /**
         * Created on first access; the private constructor keeps every caller on this one instance
         * and its cache.
         */
        val instance: DnsResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DnsResolver()
        }
    }

    private var resolver: DnsClient? = null
    /**
     * Keyed by host name; a later lookup replaces an entry, but entries are never removed, and the
     * concurrent map lets several OkHttp threads read and write at once.
     */
    private var dnsCache: MutableMap<String, DnsCacheEntry> = ConcurrentHashMap()

    init {
        try {
            resolver = DnsClient(
                DnsConfig.DEFAULT, arrayOf(
                    LocalResolver.create(Utils.getApp()), UdpDnsResolver("119.29.29.29"),
                    DohResolver("https://1.12.12.12/dns-query"),
                    DohResolver("https://223.5.5.5/dns-query")
                )
            )
        } catch (e: Exception) {
            // If building the client throws, every lookup goes straight to the system resolver.
            resolver = null
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            if (dnsCache.containsKey(hostname)) {
                val entry = dnsCache[hostname]
                // Ten minutes is 600000 ms: an entry stored at t=0 is served until t=599999 and
                // resolved again from then on.
                if (entry != null && System.currentTimeMillis() - entry.time < 10 * 60 * 1000) {
                    return entry.addresses
                }
            }
            if (resolver == null) {
                val result = Dns.SYSTEM.lookup(hostname)
                dnsCache[hostname] = DnsCacheEntry(hostname, result, System.currentTimeMillis())
                return result
            }
            try {
                val result = resolver!!.query(Domain(hostname))
                if (result.isNullOrEmpty()) {
                    val result = Dns.SYSTEM.lookup(hostname)
                    dnsCache[hostname] = DnsCacheEntry(hostname, result, System.currentTimeMillis())
                    return result
                }
                val result_ = result.toMutableList()
                dnsCache[hostname] = DnsCacheEntry(hostname, result_, System.currentTimeMillis())
                return result_
            } catch (e: IOException) {
                val result = Dns.SYSTEM.lookup(hostname)
                dnsCache[hostname] = DnsCacheEntry(hostname, result, System.currentTimeMillis())
                return result
            }
        } catch (e: Exception) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").initCause(e)
        }
    }
}
