package model

/**
 * One input row of the func engine's input page. inputType 1 takes a number checked against
 * minNum/maxNum, 3 a text checked against strRange, anything else free text.
 */
class InputItem(
    var id: Int = -1,
    var title: String? = null,
    var value: String? = null,
    var tips: String? = null
) {
    var strRange: Int = -1
    var minNum: Int = -1
    var maxNum: Int = -1
    var hint: String? = null
    var inputType: Int = 0
}
