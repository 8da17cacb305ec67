package datastream

/**
 * One data-stream row of the func engine, keyed by the script's id.
 */
class DataStreamItem {
    var id: Int = -1
    var name: String = ""
    var value: String = ""
    var unit: String = ""
    var range: String = ""
    var isSelect: Boolean = false
}
