/*
 * Holds a mutable title, count, enabled flag and label, starting as empty, zero and false.
 */
package app.settings

class Settings {
    var title: String = ""
    var count: Int = 0
    var enabled: Boolean = false
    var label: String = ""
}
