package com.talmedex.base.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import app.api.ApiConfig;

/**
 * The server protocol's body encoding: XXTEA (block TEA, 32-bit words, little-endian, the plain length
 * kept in the last word) over UTF-8 JSON, then Base64 (NO_WRAP) for text bodies. The key is the UTF-8
 * bytes of a key string, cut or zero-padded to 16 bytes. Without a key, ApiConfig.XXTEA_KEY is used.
 */
public class XXTea {

    private static final int DELTA = 0x9E3779B9;
    private static final Gson GSON = new Gson();

    // ---- text bodies (JSON -> XXTEA -> Base64)

    public static String encodeReqData(Object reqData) {
        return encodeReqData(reqData, ApiConfig.XXTEA_KEY);
    }

    public static String encodeReqData(Object reqData, String key) {
        return encodeRequestString(GSON.toJson(reqData), key);
    }

    public static String encodeRequestString(String json) {
        return encodeRequestString(json, ApiConfig.XXTEA_KEY);
    }

    public static String encodeRequestString(String json, String key) {
        byte[] encrypted = XXDoTeaEncrypt(json, key);
        return encrypted == null ? "" : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decodeData(String data) {
        return decodeData(data, ApiConfig.XXTEA_KEY);
    }

    /** Returns the decoded text, or "" when data is empty or is no valid encoding under this key. */
    public static String decodeData(String data, String key) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            byte[] plain = XXDoTeaDecrypt(raw, raw.length, keyBytes(key));
            return plain == null ? "" : new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- binary payloads (no Base64)

    public static byte[] encodeByteData1(byte[] data, String key) {
        return encrypt(data, keyBytes(key));
    }

    public static byte[] decodeData1(byte[] data, String key) {
        return data == null ? null : XXDoTeaDecrypt(data, data.length, keyBytes(key));
    }

    public static byte[] XXDoTeaEncrypt(String data, String key) {
        return data == null ? null : encrypt(data.getBytes(StandardCharsets.UTF_8), keyBytes(key));
    }

    /** Decrypts the first len bytes of data; null when they are not a valid block for this key. */
    public static byte[] XXDoTeaDecrypt(byte[] data, int len, byte[] key) {
        if (data == null || len <= 0 || len % 4 != 0 || len < 8) {
            return null;
        }
        byte[] in = len == data.length ? data : java.util.Arrays.copyOf(data, len);
        return toBytes(decrypt(toInts(in, false), toInts(fixKey(key), false)), true);
    }

    // ---- the cipher

    private static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null) {
            return null;
        }
        return toBytes(encrypt(toInts(data, true), toInts(fixKey(key), false)), false);
    }

    private static byte[] keyBytes(String key) {
        return (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] fixKey(byte[] key) {
        return java.util.Arrays.copyOf(key == null ? new byte[0] : key, 16);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        int z = v[n], y, sum = 0, e, p, q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += DELTA;
            e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        int z, y = v[0], sum, e, p, q = 6 + 52 / (n + 1);
        sum = q * DELTA;
        while (sum != 0) {
            e = sum >>> 2 & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
        return v;
    }

    /** Little-endian words; with withLength the byte count is appended as a last word. */
    private static int[] toInts(byte[] data, boolean withLength) {
        int n = (data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1;
        int[] result = new int[withLength ? n + 1 : n];
        if (withLength) {
            result[n] = data.length;
        }
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (0xff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toBytes(int[] data, boolean withLength) {
        int n = data.length << 2;
        if (withLength) {
            int m = data[data.length - 1];
            if (m < n - 7 || m > n - 4) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
