/*
 * Builds the days-left label for a coupon by reading daysLeft and dayCount from whichever of three
 * supported model types it is, then choosing a string resource.
 */
package app.ui.lifecycle

import android.content.Context
import coupon.ui.R
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.PlaceCouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel

object CouponLabelFormatter {

    fun formatCouponLabel(context: Context, couponUiModel: CouponUiModel): String {
        // Any other CouponUiModel subtype throws IllegalStateException.
        val daysLeft = when (couponUiModel) {
            is PlaceCouponUiModel -> couponUiModel.daysLeft
            is CouponAndBrandUiModel -> couponUiModel.daysLeft
            is OnSiteCouponUiModel -> couponUiModel.daysLeft
            else -> error("Unsupported coupon type.")
        }
        val dayCount = when (couponUiModel) {
            is PlaceCouponUiModel -> couponUiModel.dayCount
            is CouponAndBrandUiModel -> couponUiModel.dayCount
            is OnSiteCouponUiModel -> couponUiModel.dayCount
            else -> error("Unsupported coupon type.")
        }
        // A daysLeft above seven or below zero gives an empty string.
        return when {
            // One to seven days left, such as 3, gives the days-left label with that number.
            daysLeft in 1..7 -> {
                context.resources.getString(
                    R.string.DAYS_LEFT_LABEL,
                    daysLeft,
                )
            }

            // At zero days left, the result depends on dayCount: zero gives the no-coupon label,
            // and any other count is formatted into the day-count label.
            daysLeft == 0 -> {
                if (dayCount == 0) {
                    context.getString(R.string.NO_COUPON_LABEL)
                } else {
                    context.getString(R.string.DAY_COUNT_LABEL, dayCount)
                }
            }

            else -> ""
        }
    }
}
