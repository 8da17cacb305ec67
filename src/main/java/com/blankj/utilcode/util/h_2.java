package com.blankj.utilcode.util;

/** File writing under its obfuscated name: b(path, data, append) writes text or bytes (utilcode's FileIOUtils). */
public final class h_2 {
    private h_2() {
    }

    public static boolean b(String path, String content, boolean append) {
        return FileIOUtils.writeFileFromString(path, content, append);
    }

    public static boolean b(String path, byte[] bytes, boolean append) {
        return FileIOUtils.writeFileFromBytesByStream(path, bytes, append);
    }
}
