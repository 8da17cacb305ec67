/*
 * Encodes and decodes DNS messages as plain byte arrays. buildQuery writes a 12-byte header and
 * one A/IN question, and newId picks the id to send. parseAnswer accepts only a reply with that id
 * and a zero rcode, then collects its IPv4 addresses. Names in the reply are skipped, not read.
 */
package dns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The DNS wire format (RFC 1035) for one A-record question and the A records of its answer. */
public final class DnsMessage {
    private DnsMessage() {
    }

    public static byte[] buildQuery(String host, int id) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write keeps only the low 8 bits, so id 0x1234 goes out as 0x12 then 0x34.
        out.write(id >> 8);
        out.write(id);
        out.write(0x01); // recursion desired
        out.write(0x00);
        out.write(0);
        out.write(1); // one question
        for (int i = 0; i < 6; i++) out.write(0);
        for (String label : host.split("\\.")) {
            // Empty labels are dropped, so "a.bc." still encodes as 01 a 02 b c 00.
            if (label.isEmpty()) continue;
            byte[] b = label.getBytes();
            out.write(b.length);
            out.write(b, 0, b.length);
        }
        out.write(0);
        out.write(0);
        out.write(1); // type A
        out.write(0);
        out.write(1); // class IN
        return out.toByteArray();
    }

    public static int newId() {
        return new Random().nextInt(0xFFFF);
    }

    public static InetAddress[] parseAnswer(byte[] msg, int len, int id) throws IOException {
        if (len < 12 || (((msg[0] & 0xFF) << 8) | (msg[1] & 0xFF)) != id) throw new IOException("bad dns reply");
        int rcode = msg[3] & 0x0F;
        if (rcode != 0) throw new IOException("dns rcode " + rcode);
        int qd = ((msg[4] & 0xFF) << 8) | (msg[5] & 0xFF);
        int an = ((msg[6] & 0xFF) << 8) | (msg[7] & 0xFF);
        int pos = 12;
        for (int i = 0; i < qd; i++) pos = skipName(msg, pos) + 4;
        List<InetAddress> list = new ArrayList<>();
        for (int i = 0; i < an && pos < len; i++) {
            pos = skipName(msg, pos);
            int type = ((msg[pos] & 0xFF) << 8) | (msg[pos + 1] & 0xFF);
            // After the name come type (2), class (2), TTL (4) and data length (2) bytes, so the
            // length sits at offset 8 and the data starts 10 bytes on.
            int rdLen = ((msg[pos + 8] & 0xFF) << 8) | (msg[pos + 9] & 0xFF);
            pos += 10;
            // Only 4-byte A records become addresses; other records are stepped over by their
            // length.
            if (type == 1 && rdLen == 4) {
                byte[] a = new byte[4];
                System.arraycopy(msg, pos, a, 0, 4);
                list.add(InetAddress.getByAddress(a));
            }
            pos += rdLen;
        }
        return list.toArray(new InetAddress[0]);
    }

    private static int skipName(byte[] msg, int pos) {
        while (true) {
            int l = msg[pos] & 0xFF;
            if (l == 0) return pos + 1;
            // With the top two bits set, the byte starts a 2-byte pointer, which ends the name
            // where it stands.
            if ((l & 0xC0) == 0xC0) return pos + 2;
            pos += l + 1;
        }
    }
}
