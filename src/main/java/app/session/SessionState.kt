package app.session

/**
 * One control-unit menu row of the func engine: the script's item id (retryCount), its title
 * (token), and the two flags the script sets on it (paired, online).
 */
class SessionState {
    var retryCount: Int = -1
    var token: String = ""
    var paired: Boolean = false
    var online: Boolean = false
}
