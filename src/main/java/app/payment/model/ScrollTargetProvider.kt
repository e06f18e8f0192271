package app.payment.model

/**
 * Scroll 대상 제공
 */
interface ScrollTargetProvider {
    /**
     * Null means the implementer has no scroll target to offer.
     */
    val scrollTarget: String?
}
