package app.status

/**
 * One row of the func-engine menu list: the script's menu code, its title (message), whether it can
 * be clicked (ready) and whether it is the current one (connected).
 */
class ConnectionStatus {
    var code: Int = -1
    var message: String = ""
    var ready: Boolean = true
    var connected: Boolean = false
}
