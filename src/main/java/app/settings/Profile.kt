/*
 * Holds a mutable name, level and visibility flag, starting as empty, zero and false.
 */
package app.settings

class Profile {
    var name: String = ""
    var level: Int = 0
    var visible: Boolean = false
}
