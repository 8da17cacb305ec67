package app.bean

import cn.selranix.youshengpad2.module.update.UpdateState

/**
 * The server's list of system packages for the pad (client/version/list): each entry names its
 * package by tag and carries the version the server offers.
 */
class PadVersionListBean {
    var list: MutableList<SystemPackageBean> = mutableListOf()

    class SystemPackageBean {
        var tag: Int = 0
        var version: String? = null
        var name: String? = null
        // download state of the package in the update centre's list
        var updateState: UpdateState = UpdateState.UN_UPDATE
        var updateProcess: Int = 0
    }
}
