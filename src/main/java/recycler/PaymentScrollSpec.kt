package recycler

/**
 * Where the parts of the pay tab's list stand, for its scroll listener: the pay code item heads
 * the list, and a drag that ends between the code and the menu snaps to one of them.
 */
interface PaymentScrollSpec {
    fun paymentViewPosition(): Int

    fun bottomMenuPosition(): Int

    fun couponBenefitsPosition(): Int

    fun historyPosition(): Int

    fun currencyCalculatorPosition(): Int

    /** The item whose offset the header follows: the pay code. */
    fun headerPosition(): Int = paymentViewPosition()

    /** Where a drag down the list settles: the menu below the code. */
    fun previousPosition(): Int = bottomMenuPosition()

    /** Where a drag back up settles: the pay code again. */
    fun nextPosition(): Int = paymentViewPosition()
}
