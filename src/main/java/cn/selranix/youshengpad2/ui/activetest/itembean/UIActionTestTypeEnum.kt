/*
 * Type tags for active-test item beans, each carrying an int code.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

@Keep2
enum class UIActionTestTypeEnum(val value: Int) {
    UIActionTestTypeNone(0x0000),

    //Text展示
    UIActionTestTypeTEXT(0x1000),

    //select
    UIActionTestTypeSELECT(0x1001),

    //Input
    UIActionTestTypeINPUT(0x1002),

    //AddSubView
    UIActionTestTypeSTEP(0x1003);

    @Keep2
    companion object {
        /**
         * Returns the entry whose code matches; an unmatched code makes first throw
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = UIActionTestTypeEnum.values().first { it.value == value }

    }
}
