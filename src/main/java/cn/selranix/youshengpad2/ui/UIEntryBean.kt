/*
 * Holds one entry's library file, folder, entry symbol and display name.
 */
package cn.selranix.youshengpad2.ui

class UIEntryBean(
    val path: String,
    var soName: String,
    val entryName: String,
    val vehicleName: String
) {

}
