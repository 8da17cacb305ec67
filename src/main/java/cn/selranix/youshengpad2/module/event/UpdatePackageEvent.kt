package cn.selranix.youshengpad2.module.event

import ca.Keep2 as Keep
import cn.selranix.youshengpad2.module.update.UpdateAppInfo

/**
 * 更新最新的包对象通知事件
 */
@Keep
class UpdatePackageEvent(
        /**最新的包信息**/
        var packageBean: UpdateAppInfo
)
