/*
 * Gathers file suffixes and data key strings, alongside static state for downloads: the element
 * currently downloading, a VCI-updating flag and a download queue. The state is shared by every
 * caller in the process.
 */
package cn.selranix.youshengpad2.common.config;

import cn.selranix.youshengpad2.module.update.QueueElement;

import java.util.Queue;

/**
 * 项目整体的常量类
 */
public class Constants {

    public static final String DIAG_PACKAGE_END_NAME = ".zip";
    public static final String SYSTEM_APK_END_NAME = ".apk";
    public static final String TMP_FILE_END_NAME = ".tmp";
    /**
     * type相关key值
     */
    public static final String ID = "id";
    public static final String CATEGORY_ID = "category_id";

    public static final String REMOTE_ORDER_ID = "remote_order_id";

    public static  QueueElement currentDownloadElement;
    /**
     * A boxed Boolean set to false, so it reads false rather than null before any update.
     */
    public static  Boolean isVCIUpdating = false;

    public static final String DOWNLOAD_LIST = "download_list";

    public static final String DOWNLOAD_UPDATE_CENTER = "download_update_center";

    /**
     * Has no initializer, so it stays null until some caller assigns it.
     */
    public static Queue<QueueElement> downloadServiceQueue;

}
