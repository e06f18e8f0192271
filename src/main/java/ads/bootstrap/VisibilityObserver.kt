/*
 * Watches visibility entries and fires the callback when an entry is valid, after which
 * isInvalidated reports true. reset also restores the stored previous entry to empty.
 */
package ads.bootstrap

import com.naver.ads.visibility.ObserverContextBase
import com.naver.ads.visibility.VisibilityEntry
import com.naver.ads.visibility.ObserverContextCallback

internal class VisibilityObserver(observerContextCallback: ObserverContextCallback<VisibilityEntry>) :
    ObserverContextBase<VisibilityEntry>(observerContextCallback) {

    override var oldObserverEntry: VisibilityEntry = VisibilityEntry.empty()

    /**
     * Fires only for entries where isValid() holds, and marks the observer fired so isInvalidated()
     * turns true.
     */
    override fun internalCheck(observerEntry: VisibilityEntry) {
        if (observerEntry.isValid()) {
            fire(observerEntry)
            fired.set(true)
        }
    }

    override fun isInvalidated(): Boolean = fired.get()

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        // Runs after the base reset so that the next check compares against an empty previous
        // entry.
        oldObserverEntry = VisibilityEntry.empty()
    }
}
