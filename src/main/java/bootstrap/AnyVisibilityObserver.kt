package bootstrap

import com.naver.ads.visibility.ObserverContextBase
import com.naver.ads.visibility.ObserverContextCallback
import com.naver.ads.visibility.VisibilityEntry

/**
 * Fires on every change between visible and not visible (both ways), for as long as the observer
 * runs.
 */
internal class AnyVisibilityObserver(observerContextCallback: ObserverContextCallback<VisibilityEntry>) :
    ObserverContextBase<VisibilityEntry>(observerContextCallback) {

    override var oldObserverEntry: VisibilityEntry = VisibilityEntry.empty()

    override fun internalCheck(observerEntry: VisibilityEntry) {
        if (observerEntry.isVisible() != oldObserverEntry.isVisible()) {
            fire(observerEntry)
        }
    }

    override fun isInvalidated(): Boolean = false

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = VisibilityEntry.empty()
    }
}
