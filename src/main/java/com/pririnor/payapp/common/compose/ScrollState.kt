/*
 * An immutable pair of visibility flags for the top bar and the first list item, held together
 * with the LazyListState they describe.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.lazy.LazyListState

data class ScrollState(
    val isTopBarVisible: Boolean,
    val isFirstItemVisible: Boolean,
    val lazyListState: LazyListState
) {
    companion object {
        /**
         * DEFAULT is a single shared instance, so every caller that uses it gets the same
         * LazyListState object.
         */
        val DEFAULT = ScrollState(
            isTopBarVisible = false,
            isFirstItemVisible = true,
            lazyListState = LazyListState()
        )
    }
}
