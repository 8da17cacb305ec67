package cn.selranix.youshengpad2.ui.messagebox

import ca.Keep2

/**
 * UI消息弹窗 进度条方式 弹窗使用的数据源
 *
 * @property delegate UIMessageBoxDelegate 消息弹窗数据源
 * @property clickListener UIMessageBoxProgressDialogFragment.UIMessageBoxProgressDialogFragmentClick
 */
@Keep2
data class UIMessageBoxProgressDialogRefreshBean(
    val delegate: UIMessageBoxDelegate, val clickListener: UIMessageBoxProgressDialogFragment.UIMessageBoxProgressDialogFragmentClick
)
