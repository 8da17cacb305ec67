package app.bean

/**
 * The server's list of system packages for the pad (client/version/list): each entry names its
 * package by tag and carries the version the server offers.
 */
class PadVersionListBean {
    var list: MutableList<SystemPackageBean> = mutableListOf()

    class SystemPackageBean {
        var tag: Int = 0
        var version: String? = null
    }
}
