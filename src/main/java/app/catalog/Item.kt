package app.catalog

/**
 * Every field is non-null and starts as an empty string.
 */
class Item {
    var id: String = ""
    var name: String = ""
    var description: String = ""
    var label: String = ""
}
