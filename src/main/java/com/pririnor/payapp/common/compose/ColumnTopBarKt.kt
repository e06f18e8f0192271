/*
 * Builds a ScrollState whose two flags are always opposite, flipping when the remembered list's
 * first visible index leaves or returns to 0.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun computeScrollState(): ScrollState {
    // --- Scroll 상태 ---
    val lazyListState = rememberLazyListState()
    // derivedStateOf updates only when the index crosses 0, so scrolling from index 3 to 4 causes
    // no change.
    val atTop by remember { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }
    val isTopBarVisible = !atTop
    val isFirstItemVisible = atTop

    return ScrollState(isTopBarVisible, isFirstItemVisible, lazyListState)
}
