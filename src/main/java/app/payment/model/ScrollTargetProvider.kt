package app.payment.model

/**
 * Scroll 대상 제공
 */
interface ScrollTargetProvider {
    /**
     * Id of the item to scroll to; null means the implementer has no scroll target to offer.
     */
    val scrollTargetId: String?

    val scrollTarget: String?
        get() = scrollTargetId
}
