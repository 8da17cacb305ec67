/*
 * Sends one DNS query datagram to port 53 of the server and waits for a single reply, with no
 * retry. A timeout reaches the caller as an IOException thrown by receive.
 */
package resolver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import dns.DnsConfig;
import dns.DnsMessage;
import dns.Domain;
import dns.IResolver;

/** An A-record query over UDP port 53 to one DNS server (or DnsConfig.serverOverride). */
public class UdpDnsResolver implements IResolver {
    private String server;
    private int timeoutMs = 3000;

    public UdpDnsResolver(String server) {
        this.server = server;
    }

    public void configure(DnsConfig config) {
        if (config.serverOverride != null) server = config.serverOverride;
        timeoutMs = config.timeoutMs;
    }

    @Override
    public InetAddress[] resolve(Domain domain) throws IOException {
        // A new id for each query; the same id goes to parseAnswer with the reply.
        int id = DnsMessage.newId();
        byte[] query = DnsMessage.buildQuery(domain.domain, id);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(server), 53));
            // A reply longer than 1500 bytes is cut to the buffer size; reply.getLength() gives
            // how many bytes arrived.
            byte[] buf = new byte[1500];
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            return DnsMessage.parseAnswer(buf, reply.getLength(), id);
        }
    }
}
