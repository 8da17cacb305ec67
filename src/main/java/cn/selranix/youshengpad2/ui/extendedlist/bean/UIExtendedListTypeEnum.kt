/*
 * Gives each list entry kind the int the adapter uses as its view type. fromInt throws
 * NoSuchElementException for a value no constant carries.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import ca.Keep2

@Keep2
enum class UIExtendedListTypeEnum(val value: Int) {
    UIExtendedListTypeNone(0x0000),
    UIExtendedListTypeTEXT(0x1000),
    UIExtendedListTypeTABLE(0x1001),
    UIExtendedListTypePROMPT(0x1002),
    UIExtendedListTypeBUTTON(0x1003);

    @Keep2
    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
