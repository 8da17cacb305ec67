/*
 * Holds a countdown dialog's count, texts and Lua callback for the UI.
 */
package com.car.lanrovia.module.funcEngine.main

import cn.galtefen.luascriptcore.LuaFunction

class CountDownInfo {
    var count = 0
    var title: String? = null
    var content: String? = null
    var resultTask: LuaFunction? = null
}
