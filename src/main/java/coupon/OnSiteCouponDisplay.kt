/*
 * Turns an on-site coupon UI model into display strings for its title, discount label, condition
 * and validity period. When a name is blank, it falls back to string resources. The discount kind
 * drives both the value and the unit, and displayLabel joins the two, so GIFT coupons show only a
 * product name.
 */
package coupon

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import couponres.R

object OnSiteCouponDisplay {
    fun title(context: Context, onSiteCoupon: OnSiteCouponUiModel): String {
        // PRODUCT coupons show the gift name only when the discount is a GIFT, otherwise the
        // product name; PAYMENT coupons always show the gift name.
        return when (onSiteCoupon.couponKind) {
            OnSiteCouponUiModel.CouponKinds.PRODUCT -> {
                if (onSiteCoupon.discountKind == OnSiteCouponUiModel.DiscountKinds.GIFT) {
                    onSiteCoupon.giftName.takeUnless { it.isBlank() }
                        ?: context.getString(R.string.qr_payment_engine_giftname_default)
                } else {
                    onSiteCoupon.productName.takeUnless { it.isBlank() }
                        ?: context.getString(R.string.qr_payment_engine_product_default)
                }
            }
            OnSiteCouponUiModel.CouponKinds.PAYMENT -> {
                onSiteCoupon.giftName.takeUnless { it.isBlank() }
                    ?: context.getString(R.string.qr_payment_engine_giftname_default)
            }
        }
    }

    fun discountValue(context: Context, onSiteCoupon: OnSiteCouponUiModel): String {
        // AMOUNT and RATIO pass the model's value through unformatted; GIFT puts the product name
        // where a number would go.
        val discountValue = when (onSiteCoupon.discountKind) {
            OnSiteCouponUiModel.DiscountKinds.AMOUNT -> onSiteCoupon.discountValue

            OnSiteCouponUiModel.DiscountKinds.RATIO -> onSiteCoupon.discountValue

            OnSiteCouponUiModel.DiscountKinds.GIFT -> {
                onSiteCoupon.productName.takeUnless { it.isBlank() }
                    ?: context.getString(R.string.qr_payment_engine_product_default)
            }
        }

        return discountValue
    }

    fun discountUnit(context: Context, onSiteCoupon: OnSiteCouponUiModel): String {
        val discountUnit = when (onSiteCoupon.discountKind) {
            OnSiteCouponUiModel.DiscountKinds.AMOUNT ->
                context.getString(R.string.qr_payment_engine_won)

            OnSiteCouponUiModel.DiscountKinds.RATIO ->
                context.getString(R.string.qr_payment_engine_percentage)

            // Gifts have no unit, so the joined label is the product name alone.
            OnSiteCouponUiModel.DiscountKinds.GIFT ->
                ""
        }

        return discountUnit
    }

    fun displayLabel(context: Context, onSiteCoupon: OnSiteCouponUiModel): String =
        discountValue(context, onSiteCoupon) + discountUnit(context, onSiteCoupon)

    /** The coupon's use condition as its properties give it, or an empty line. */
    fun conditionText(context: Context, model: OnSiteCouponUiModel): String =
        model.coupon.properties?.requirementText.orEmpty()

    /** The validity period as "start ~ end" dates; a missing end leaves only the start. */
    fun periodText(context: Context, model: OnSiteCouponUiModel): String {
        // A new formatter is built on each call with the device's default locale; timestamps are
        // read as epoch milliseconds through Date(Long).
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val start = model.coupon.validityPeriodStartDateTime?.let { format.format(Date(it)) }.orEmpty()
        // A missing start with a present end yields a label that begins with " ~ ".
        val end = model.coupon.validityPeriodEndDateTime?.let { format.format(Date(it)) } ?: return start
        return "$start ~ $end"
    }
}
