package menu

/**
 * One diagnostic-function menu row of the func engine, keyed by the script's id.
 */
class FuncEngineDiagnosticMenuItem {
    var id: Int = -1
    var title: String = ""
    var isSelected: Boolean = false
    var isEnabled: Boolean = true
}
