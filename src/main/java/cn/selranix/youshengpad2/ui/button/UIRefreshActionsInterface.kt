package cn.selranix.youshengpad2.ui.button

/**
 * Takes the full button list in one call rather than editing it index by index.
 */
interface UIRefreshActionsInterface {
    fun refreshActions(actions: List<UIButtonBean>)
}
