package cn.selranix.youshengpad2.module.event

import ca.Keep2 as Keep

/**
 * 更新组件下载完成事件
 */
@Keep
class ServiceDownloadCompleteEvent(

        /**是否下载完成**/
        var isComplete: Boolean,
        /**是否来自更新中心**/
        var isFormUpdateCenter: Boolean = false
)
