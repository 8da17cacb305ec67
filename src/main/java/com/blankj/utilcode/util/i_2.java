package com.blankj.utilcode.util;

import java.io.File;

/**
 * File helpers under their obfuscated names (utilcode's FileUtils): o(path) the File, t(path) whether it
 * exists, h(dir) creates a directory if missing, l(path) deletes, c(src, dest) copies, B(src, dest, listener)
 * moves.
 */
public final class i_2 {
    private i_2() {
    }

    public static File o(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean t(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean h(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    public static boolean l(String path) {
        return FileUtils.delete(path);
    }

    public static boolean c(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    public static boolean B(File src, File dest, FileUtils.OnReplaceListener listener) {
        return FileUtils.moveFile(src, dest, listener);
    }
}
