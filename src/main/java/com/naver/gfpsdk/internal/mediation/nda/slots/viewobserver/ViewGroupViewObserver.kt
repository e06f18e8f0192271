/*
 * Builds visibility snapshots of the children of a RecyclerView or GridLayout for impression
 * tracking. Each extension function passes the target view's context and an entry builder to
 * observeWithContext. The builder turns the children into a ViewGroupObserverEntry, giving each
 * child an id.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import androidx.annotation.VisibleForTesting
import android.view.View
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.entryOf
import com.naver.ads.visibility.ViewObserver.Companion.observeWithContext

internal object ViewGroupViewObserver {

    fun RecyclerView.addViewGroupImpressionContext(
        context: ViewGroupContext
    ): ViewObserver {
        return observeWithContext(context, this@ViewGroupViewObserver::currentRecyclerViewObserverEntry)
    }

    @VisibleForTesting
    internal fun currentRecyclerViewObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean
    ): ViewGroupObserverEntry {
        // If the target is another view type, or has no layout manager, the result is an empty
        // entry rather than a failure.
        val recyclerView = targetView as? RecyclerView ?: return ViewGroupObserverEntry(emptyList())
        val layoutManager = recyclerView.layoutManager ?: return ViewGroupObserverEntry(emptyList())

        // Keyed by adapter position, so a repeated position keeps only the last child seen.
        val mutableMap = mutableMapOf<Int, View>()

        (0 until layoutManager.getItemCount()).forEach { index ->
            val childView = layoutManager.getChildAt(index) ?: return@forEach

            // The id is the adapter position, not the child index: attached children at positions
            // 7, 8 and 9 get ids 7, 8 and 9.
            val position = layoutManager.getPosition(childView)
            mutableMap[position] = childView
        }

        return ViewGroupObserverEntry(
            mutableMap.mapNotNull { (position, childView) ->
                val entry = entryOf(childView, ignoreBackgroundState).takeIf { it.isValid() } ?: return@mapNotNull null
                // Children whose entry fails isValid are dropped, so the list can be shorter than
                // the number of attached children.
                ViewObserverEntryWithId(position, entry)
            }
        )
    }

    fun GridLayout.addViewGroupImpressionContext(
        context: ViewGroupContext
    ): ViewObserver {
        return observeWithContext(context, this@ViewGroupViewObserver::currentGridLayoutObserverEntry)
    }

    @VisibleForTesting
    internal fun currentGridLayoutObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean
    ): ViewGroupObserverEntry {
        val gridLayout = targetView as? GridLayout ?: return ViewGroupObserverEntry(emptyList())

        // Here the id is the child index, so the third child gets id 2 even if earlier children
        // are dropped as invalid.
        val children = gridLayout.children.mapIndexedNotNull { index, childView ->
            val entry = entryOf(childView, ignoreBackgroundState).takeIf { it.isValid() } ?: return@mapIndexedNotNull null
            ViewObserverEntryWithId(index, entry)
        }.toList()

        return ViewGroupObserverEntry(children)
    }
}
