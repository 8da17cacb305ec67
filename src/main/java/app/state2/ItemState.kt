/*
 * Holds one item's selection index, text and visibility, with -1 meaning none.
 */
package app.state2

class ItemState {
    var selectedIndex: Int = -1

    private var previousIndex: Int = -1

    var text: String = ""
    var visible: Boolean = true
}
