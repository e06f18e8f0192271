/*
 * Shows a horizontal lazy list that, with auto-scroll on, repeats the items across Int.MAX_VALUE
 * virtual slots and scrolls it by a fixed pixel step each frame. It opens near the middle of that
 * range, maps each slot back to a real item by modulo, and runs the scroll coroutine only between
 * lifecycle resume and pause or disposal.
 */
package com.pririnor.payapp.common.compose

import android.content.Context
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.DensityUtil

@Composable
fun <T> InfiniteAutoScrollLazyRow(
    items: List<T>,
    autoScroll: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    autoScrollSpeedDp: Float = 50f, // dp/sec
    fps: Float = 60f,      // frame/sec
    itemContent: @Composable (index: Int, item: T) -> Unit
) {
    // With 4 items, Int.MAX_VALUE / 2 is 1073741823 with remainder 3, so the list starts at slot
    // 1073741820, which is real item 0, with room to scroll either way.
    val itemCount = items.size
    // Start near the middle of the virtual range, aligned to the first item
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex =
            if (autoScroll && itemCount > 0) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % itemCount else 0
    )

    val density = LocalDensity.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on autoScroll, so changing it cancels the running loop and starts the effect again; a
    // pause stops the loop and the next resume starts a new one.
    LifecycleResumeEffect(autoScroll) {
        startAutoScroll(
            autoScroll,
            coroutineScope,
            fps,
            density,
            listState,
            context,
            autoScrollSpeedDp,
            this
        )
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = { buildLazyRowItems(autoScroll, itemCount, items, itemContent, this) }
    )
}

private fun <T> buildLazyRowItems(
    autoScroll: Boolean,
    itemCount: Int,
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    scope: LazyListScope
) {
    // Without auto-scroll or with no items the count is the real size, so nothing wraps and an
    // empty list renders no slots.
    scope.items(
        count = if (autoScroll && itemCount > 0) Int.MAX_VALUE else itemCount,
        key = null,
        contentType = { null },
        itemContent = { index ->
            InfiniteAutoScrollItem(itemCount, items, itemContent, this, index)
        }
    )
}

@Composable
private fun <T> InfiniteAutoScrollItem(
    itemCount: Int,
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    scope: LazyItemScope,
    index: Int
) {
    // Maps a virtual slot back to a real item; itemCount is above zero here because no slots exist
    // when it is zero.
    val actualIndex = index % itemCount
    itemContent(actualIndex, items[actualIndex])
}

private fun startAutoScroll(
    autoScroll: Boolean,
    coroutineScope: CoroutineScope,
    fps: Float,
    density: Density,
    listState: LazyListState,
    context: Context,
    autoScrollSpeedDp: Float,
    scope: LifecycleResumePauseEffectScope
): LifecyclePauseOrDisposeEffectResult {
    val job = if (autoScroll) {
        coroutineScope.launch {
            // A Long divided by a Float gives a Float: at 60 fps this is 16.67, truncated to 16
            // ms.
            val millisPerFrame = (1000L / fps).toLong() // ms per frame
            // The per-second speed is split across fps frames, so a higher fps gives smaller, more
            // frequent steps.
            val pxPerFrame = DensityUtil.dpToPx(context, autoScrollSpeedDp) / fps

            while (isActive) {
                // Skips the step while another scroll, such as a drag, is running, so the loop
                // does not fight the gesture.
                if (listState.isScrollInProgress.not()) {
                    listState.scrollBy(pxPerFrame)
                }
                delay(millisPerFrame)
            }
        }
    } else null
    // Cancels the loop on pause or disposal; job is null when auto-scroll is off, so there is
    // nothing to cancel.
    return scope.onPauseOrDispose {
        job?.cancel()
    }
}
