/*
 * Describes one serializable button: its id, title, enabled flag and a progress value, plus
 * factory methods that fill in the standard ids and titles from UIConfig. Each factory builds a
 * new instance with apply, so callers may change the returned bean without touching any other
 * button. The id defaults to -1 and progress to 100, and no factory changes progress. Because the
 * class is Serializable and declares no serialVersionUID, adding, removing or retyping a field
 * changes the computed serial version that Java serialization checks.
 */
package cn.selranix.youshengpad2.ui.button

import ca.Keep2

import cn.selranix.youshengpad2.ui.UIConfig

import java.io.Serializable

@Keep2
class UIButtonBean(
    var id: Long = -1,
    var title: String = "",
    var enable: Boolean = true, var progress: Int = 100
) : Serializable {

    @Keep2
    companion object {
        @JvmStatic
        fun makeBackButtonBean(): UIButtonBean {
            // Starts from the constructor defaults, so progress stays 100 and only id, title and
            // enable are set.
            return UIButtonBean().apply {
                id = UIConfig.ID_BACK
                title = UIConfig.STD_TEXT_BUTTON_BACK
                enable = true
            }
        }

        @JvmStatic
        fun makeConfirmButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_OK
                title = UIConfig.STD_TEXT_BUTTON_OK
                enable = true
            }
        }

        @JvmStatic
        fun makeCancelButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_CANCEL
                title = UIConfig.STD_TEXT_BUTTON_CANCEL
                enable = true
            }
        }

        @JvmStatic
        fun makeYESButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_YES
                title = UIConfig.STD_TEXT_BUTTON_YES
                enable = true
            }
        }

        @JvmStatic
        fun makeNOButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_NO
                title = UIConfig.STD_TEXT_BUTTON_NO
                enable = true
            }
        }

        @JvmStatic
        fun makeUpPageButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                // The paging buttons follow the same pattern: a fixed UIConfig id and text, always
                // enabled.
                id = UIConfig.ID_UPPAGE
                title = UIConfig.STD_TEXT_BUTTON_UPPAGE
                enable = true
            }
        }

        @JvmStatic
        fun makeDownPageButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_DOWNPAGE
                title = UIConfig.STD_TEXT_BUTTON_DOWNPAGE
                enable = true
            }
        }

        /**
         * UIConfig has no start id, so the start button answers ID_OK (0), the code that the
         * auto-scan's start button also sends.
         */
        @JvmStatic
        fun makeStartButtonBean(): UIButtonBean {
            return UIButtonBean().apply {
                id = UIConfig.ID_OK
                title = UIConfig.STD_TEXT_BUTTON_START
                enable = true
            }
        }
    }
}
