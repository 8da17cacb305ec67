/*
 * Three kinds of update package: system, diagnosis, and the full diagnosis bundle.
 */
package cn.selranix.youshengpad2.module.update;

public enum PackageType {
    /**
     * 系统更新包
     */
    SYSTEM,
    /**
     * 诊断更新包
     */
    DIAG,
    /**
     * 诊断更新更新包
     */
    DIAG_ALL
}
