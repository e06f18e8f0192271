/*
 * Fans one observed view group out to several impression contexts. The secondary constructor's
 * callback hands each fired entry to every child context that is not yet invalidated, and this
 * context counts as invalidated once all of them are. It fires only the currently visible children
 * and skips a check where none are visible.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.ObserverContextCallback

class MultipleViewGroupContext(
    callback: ObserverContextCallback<ViewGroupObserverEntry>,
    private val viewGroupImpressionContexts: List<ViewGroupImpressionContext>,
) : ViewGroupContext(callback) {

    constructor(viewGroupImpressionContexts: List<ViewGroupImpressionContext>) : this({ _, newEntry ->
        viewGroupImpressionContexts.forEach {
            if (!it.isInvalidated()) {
                it.check(newEntry)
            }
        }
    }, viewGroupImpressionContexts)

    override fun isInvalidated(): Boolean {
        // With an empty list, all returns true, so such a context is invalidated from the start.
        return viewGroupImpressionContexts.all { it.isInvalidated() }
    }

    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        val filteredObserverEntry = observerEntry.filter { it.entry.isVisible() }
        if (filteredObserverEntry.isNotEmpty()) {
            fire(filteredObserverEntry)
        }
    }

    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())
}
