package app.login.model

/**
 * Answer of LoginModel.requireLogin / ensureLoggedIn: 0 = already logged in, 2 = login finished
 * (or the user chose to continue), 3 = login succeeded and the app token is being fetched.
 */
fun interface LoadingCallback {
    fun onResult(state: Int)
}
