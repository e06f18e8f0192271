package com.pririnor.payapp.common.compose

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.animateScrollToItemCenter(index: Int) {
    layoutInfo.getItemCenterOffset(index)?.let { offset ->
        animateScrollToItem(index, offset)
        return
    }

    // The item is not laid out yet: jump to it first, then center it using the new layout.
    scrollToItem(index)

    // If the item is still not visible after the jump, no centering happens.
    layoutInfo.getItemCenterOffset(index)?.let { offset ->
        animateScrollToItem(index, offset)
    }
}

// Scroll offset that places the visible item at the middle of the viewport, or null if it is not visible.
fun LazyListLayoutInfo.getItemCenterOffset(index: Int): Int? {
    val itemInfo = visibleItemsInfo.firstOrNull { it.index == index } ?: return null
    // Example: viewport 1000, no padding, item 200 gives -400, so the item's start lands 400 px
    // into the viewport.
    return -(viewportSize.width - beforeContentPadding - afterContentPadding - itemInfo.size) / 2
}
