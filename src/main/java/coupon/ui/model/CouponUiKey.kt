/*
 * Identifies a coupon list item by a numeric type and a string id, with constants for the type
 * values.
 */
package coupon.ui.model

data class CouponUiKey(val type:Int,val id:String) {
    companion object {
        const val TYPE_PLACE:Int = 3
        // equals Int.MAX_VALUE
        const val TYPE_MAX:Int = ((1 shl 3) shl 28).inv()
        const val TYPE_DEFAULT:Int = 0
        const val TYPE_PRIMARY:Int = 1
        /**
         * 1 shl 1, which is 2.
         */
        const val TYPE_SECONDARY:Int = 1.shl(1)
    }
}
