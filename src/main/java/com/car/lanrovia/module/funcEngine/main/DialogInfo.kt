/*
 * Carries a dialog's title, body, two button labels, a Lua result callback and Kotlin confirm and
 * cancel callbacks to observers of dialogEvent; cancelable defaults to false.
 */
package com.car.lanrovia.module.funcEngine.main

import cn.galtefen.luascriptcore.LuaFunction

class DialogInfo {
    var title: String? = null
    var content: String? = null
    var firstAction: String? = null
    var secondAction: String? = null
    var resultTask: LuaFunction? = null
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    var cancelable = false

}
