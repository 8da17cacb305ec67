/*
 * Six constants for the state of a batch download-and-install control, from downloading through
 * installing to completion, plus an unavailable state.
 */
package cn.selranix.youshengpad2.module.update;

public enum DownloadAllState {
    /**
     * 下载全部
     */
    DOWNLOAD_ALL,
    /**
     * 暂停全部
     */
    PAUSE_ALL,
    /**
     * 安装全部
     */
    INSTALL_ALL,
    /**
     * 正在安装
     */
    INSTALLING,
    /**
     * 更新完成
     */
    UPDATE_COMPLETE,

    /**
     * 暂不可用
     */
    UNENABLE
}
