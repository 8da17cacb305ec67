package app.msgbox

/**
 * Codes skip 8 and 9, so they do not follow declaration order; look entries up by code, not
 * ordinal.
 */
enum class DialogResult(val code: Int) {
    IDOK(1),                      //确定
    IDCANCEL(2),                  //取消
    IDABORT(3),                   //中止
    IDRETRY(4),                   //重试
    IDIGNORE(5),                  //忽略
    IDYES(6),                     //是
    IDNO(7),                      //否
    IDNEXT(10),                   //下一步
    IDBACK(11),                   //后退
    IDEXIT(12);                   //退出

    companion object
}
