/*
 * Carries one delegate and its click callback from reInit to the multiple-button fragment's
 * refresh observer.
 */
package cn.selranix.youshengpad2.ui.messagebox

import ca.Keep2

@Keep2
data class UIMessageBoxMultipleButtonRefreshBean(val delegate: UIMessageBoxDelegate,var clickListener: UIMessageBoxMultipleButtonFragment.UIMessageBoxMultipleButtonFragmentClick) {
}
