package pagenavigation

/** One page-number cell of the history's page navigation: its 1-based number and whether it is the current page. */
data class PageItem(
    val pageNum: Int,
    val selected: Boolean,
)
