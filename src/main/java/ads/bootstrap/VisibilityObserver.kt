package ads.bootstrap

import com.naver.ads.visibility.a_2
import com.naver.ads.visibility.c_2
import com.naver.ads.visibility.e_2

internal class VisibilityObserver(observerContextCallback: e_2<c_2>) :
    a_2<c_2>(observerContextCallback) {

    override var oldObserverEntry: c_2 = c_2.h.a()

    /**
     * Fires only for entries where k() holds, and marks the observer fired so isInvalidated()
     * turns true.
     */
    override fun internalCheck(observerEntry: c_2) {
        if (observerEntry.k()) {
            fire(observerEntry)
            fired.set(true)
        }
    }

    override fun isInvalidated(): Boolean = fired.get()

    /**
     * Restores the baseline entry so the next check starts fresh.
     */
    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = c_2.h.a()
    }
}
