package app.login.model

/** Answer of LoginModel.checkObdInfoAvailable: 0 = OBD rights are loaded, 1 = none. */
fun interface ObdCheckCallback {
    fun onResult(state: Int)
}
