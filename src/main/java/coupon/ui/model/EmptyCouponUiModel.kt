/*
 * A single shared placeholder item with a Unit payload and card state NONE; it reports itself as
 * neither used nor expired.
 */
package coupon.ui.model

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState

object EmptyCouponUiModel : CouponUiModel {
    private val emptyData: Unit = Unit
    /**
     * The type 2147483647 is Int.MAX_VALUE, the same as CouponUiKey.TYPE_MAX, so it differs from
     * the types 0 and 3 used by the other models.
     */
    private val emptyKey:CouponUiKey = CouponUiKey(2147483647, "0")
    private val emptyCardUiState:CouponCardUiState = CouponCardUiState.NONE

    override val cardUiState: CouponCardUiState
        get() = this.emptyCardUiState

    override val data: Any
        get() = emptyData

    override val key: CouponUiKey
        get() = this.emptyKey

    override fun isExpired(): Boolean {
        return false
    }

    override fun isUsed(): Boolean {
        return false
    }
}
