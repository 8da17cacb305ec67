/*
 * Base component that adds an enabled flag, which starts as true.
 */
package pad.toggle

abstract class SwitchableBase : BaseComponent() {
    var isEnabled: Boolean = true
}
