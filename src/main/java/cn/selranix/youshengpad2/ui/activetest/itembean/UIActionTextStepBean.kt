/*
 * Active-test step row bean that pairs content and unit with an add/sub control bean; init sets
 * the STEP tag.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

import cn.selranix.youshengpad2.ui.customview.addsubbutton.UIAddSubBean

@Keep2
class UIActionTextStepBean : UIActionTestBaseBean() {

    var content = ""
    var strUnit = ""
    var chFlag = 'N'

    lateinit var addSubBean: UIAddSubBean

    // Input值
    var inputValue = ""

    init {
        typeEnum = UIActionTestTypeEnum.UIActionTestTypeSTEP;
    }


    /**
     * Reads addSubBean, so calling this before that lateinit is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "UIActionTextStepBean(content='$content', strUnit='$strUnit', chFlag=$chFlag, addSubBean=$addSubBean, inputValue='$inputValue')"
    }


}
