/*
 * Pairs the delegate and dismiss callback that reInit hands to the fragment.
 */
package cn.selranix.youshengpad2.ui.messagebox

import ca.Keep2

@Keep2
data class UIMessageBoxCountDownRefreshBean(
    val delegate: UIMessageBoxDelegate,
    val dissmissCallback: UIMessageBoxCountDownFragment.UIMessageBoxCountDownFragmentClick,
)
