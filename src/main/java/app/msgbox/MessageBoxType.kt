package app.msgbox

import java.util.NoSuchElementException

/**
 * Codes run 0 to 11 with no gaps.
 */
enum class MessageBoxType(val code : Int){
    MB_OK(0),                       //确定
    MB_OKCANCEL(1),                 //确定-取消
    MB_ABORTRETRYIGNORE(2),         //中止-重试-忽略
    MB_YESNOCANCEL(3),              //是-否-取消
    MB_YESNO(4),                    //是-否
    MB_RETRYCANCEL(5),              //重试-取消
    MB_NEXTCANCEL(6),               //下一步-取消
    MB_BACKNEXTCANCEL(7),           //后退-下一步-取消
    MB_BACKNEXTEXIT(8),             //后退-下一步-退出
    MB_RETRYEXIT(9),                //重试-退出
    MB_NEXTEXIT(10),                //下一步-退出
    MB_NOBUTTON(11);                //无按钮

    companion object {
        // Unknown codes fall back to MB_OK
        fun fromCode(code: Int): MessageBoxType {
            return try {
                // first throws NoSuchElementException when nothing matches; it is caught below, so
                // 12 or -1 yields MB_OK.
                values().first { it.code == code }
            } catch (e: NoSuchElementException) {
                MB_OK
            }
        }
    }
}
