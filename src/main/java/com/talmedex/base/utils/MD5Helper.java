/*
 * Computes MD5 digests and renders them as lower-case hex, 32 characters for 16 bytes. I/O errors
 * and a missing MD5 provider become IllegalStateException.
 */
package com.talmedex.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lower-case hex text: of a string (passwords) and of a stream (firmware images). */
public final class MD5Helper {

    private MD5Helper() {
    }

    public static String encode(String text) {
        MessageDigest md = md5();
        return toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getByteArrayMD5(InputStream in) {
        MessageDigest md = md5();
        byte[] buf = new byte[8192];
        try {
            // Reads until end of stream. The caller owns the stream and must close it.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return toHex(md.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask turns the byte into an int from 0 to 255, so -1 prints as "ff" and 10 as
            // "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
