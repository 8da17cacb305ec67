package app.bean

import cn.selranix.youshengpad2.module.update.UpdateState

/**
 * The server's list of system package versions (`/client/version/list`), one entry per package type
 * (tag) asked for.
 */
class PadVersionListBean {
    var list: MutableList<SystemPackageBean> = mutableListOf()

    class SystemPackageBean {
        var tag: Int = 0
        var name: String? = null
        var version: String? = null
        var updateState: UpdateState = UpdateState.UN_UPDATE
        var updateProcess: Int = 0
    }
}
