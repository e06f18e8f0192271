/*
 * Immutable snapshot of observer entries for a group's children, each tagged with an id. filter
 * returns a new snapshot, and the helpers derive summaries from the ids.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.ObserverEntry

data class ViewGroupObserverEntry(
    val itemObserverEntries: List<ViewObserverEntryWithId>,
) : ObserverEntry {

    fun filter(predicate: (ViewObserverEntryWithId) -> Boolean): ViewGroupObserverEntry {
        return ViewGroupObserverEntry(itemObserverEntries.filter(predicate))
    }

    fun hashWithId(): Int {
        // Ids are joined in list order; for example, ids 3 and 5 hash the string "3,5", so the
        // same ids in another order give a different value.
        return itemObserverEntries.map { it.id }.toList().joinToString(",").hashCode()
    }

    fun findVisibleItemPositions(): Set<Int> {
        return itemObserverEntries.filter { it.entry.isVisible() }.map { it.id }.toSet()
    }

    fun isNotEmpty(): Boolean {
        return itemObserverEntries.isNotEmpty()
    }
}
