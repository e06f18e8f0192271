/*
 * Extension functions that answer the same questions about barcodes, brand logos, usability and
 * type across coupon UI models by branching on the concrete type. On-site coupons hold at most one
 * optional barcode in their properties, while CouponAndBrandUiModel holds a list, and any other
 * type falls to a default value. Barcode helpers split into a raw-value path and a
 * display-formatted path, so a value read from the formatted path may not equal the stored value.
 */
package coupon.ui.model

import com.pririnor.payapp.common.code.core.BarcodeChunker
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel

/**
 * Returns raw barcode values; unlike getBarcodes, the on-site value is not passed through
 * BarcodeChunker.
 */
fun CouponUiModel.getAllBarcodes(): List<String> {
    return when (this) {
        is OnSiteCouponUiModel -> this.coupon.properties?.barcodeNo
            ?.let { listOf(it) }
            .orEmpty()

        is CouponAndBrandUiModel -> this.coupon.barcodeNos

        else -> emptyList()
    }
}

val CouponUiModel.brandLogoUrl: String?
    get() = when (this) {
        is OnSiteCouponUiModel -> this.coupon.properties?.rectangularLogoImageUrl

        is CouponAndBrandUiModel -> this.brand?.logoUrlForLightTheme

        else -> null
    }

val CouponUiModel.brandLogoUrlForDarkTheme: String?
    get() = when (this) {
        is OnSiteCouponUiModel -> this.coupon.properties?.whiteGroundRectangularLogoImageUrl

        is CouponAndBrandUiModel -> this.brand?.logoUrlForDarkTheme

        else -> null
    }

val CouponUiModel.brandName: String?
    get() = when (this) {
        is OnSiteCouponUiModel -> this.brandName

        is CouponAndBrandUiModel -> this.getBrandName()

        else -> null
    }

/**
 * Gift cards and any other unlisted type fall to false; e-coupons depend on whether their validity
 * period can be extended.
 */
fun CouponUiModel.canDataChangedOnWeb(): Boolean {
    return when (this) {
        is OnSiteCouponUiModel -> true

        is CouponAndBrandUiModel -> this.coupon.validityPeriodExtensionAvailable

        is PlaceCouponUiModel -> true

        else -> false
    }
}

/**
 * A daysLeft of 0 still counts as usable, while a negative value or a used e-coupon does not;
 * types other than these two are never usable.
 */
fun CouponUiModel.canUse(): Boolean {
    return when (this) {
        is OnSiteCouponUiModel -> this.isAvailable && this.isUnexpired

        is CouponAndBrandUiModel -> this.daysLeft >= 0 && !this.isUsed()

        else -> false
    }
}

fun CouponUiModel.shouldShowPunchHoles(): Boolean {
    return when (this) {
        is OnSiteCouponUiModel -> false
        is CouponAndBrandUiModel -> true
        else -> false
    }
}

/**
 * A null receiver and any non-e-coupon receiver both throw IllegalStateException; the OrNull
 * variants suit callers that expect absence.
 */
fun CouponUiModel?.castToECoupon(): CouponAndBrandUiModel {
    return this.asECouponOrNull() ?: throw IllegalStateException("Cannot cast to ECoupon.")
}

fun CouponUiModel?.asECouponOrNull(): CouponAndBrandUiModel? {
    return this as? CouponAndBrandUiModel
}

fun CouponUiModel?.castToGiftCard(): GiftCardUiModel {
    return this.asGiftCardOrNull() ?: throw IllegalStateException("Cannot cast to GiftCard.")
}

fun CouponUiModel?.asGiftCardOrNull(): GiftCardUiModel? {
    return this as? GiftCardUiModel
}

fun CouponUiModel?.asOnSiteCouponOrNull(): OnSiteCouponUiModel? {
    return this as? OnSiteCouponUiModel
}

fun CouponUiModel?.castToOnSiteCoupon(): OnSiteCouponUiModel {
    return this.asOnSiteCouponOrNull() ?: throw IllegalStateException("Cannot cast to OnSIteCoupon.")
}

fun CouponUiModel?.castToPlaceCoupon(): PlaceCouponUiModel {
    return this.asPlaceCouponOrNull() ?: throw IllegalStateException("Cannot cast to PlaceCoupon.")
}

fun CouponUiModel?.asPlaceCouponOrNull(): PlaceCouponUiModel? {
    return this as? PlaceCouponUiModel
}

/**
 * Filters by type before matching ids, so an item of another type with the same id is skipped;
 * returns the first match or null.
 */
inline fun <reified T : CouponUiModel> List<CouponUiModel>.findByKey(id: String): T? {
    return this.filterIsInstance<T>().find { it.key.id == id }
}

/**
 * For e-coupons the index goes straight into the list and throws when it is out of range; for
 * on-site coupons only index 0 can yield a value. The result is the raw barcode, not the grouped
 * form.
 */
fun CouponUiModel.getBarcodeAt(index: Int): String? {
    return when (this) {
        is CouponAndBrandUiModel -> this.coupon.barcodeNos[index]
        is OnSiteCouponUiModel -> {
            if (index == 0) {
                this.coupon.properties?.barcodeNo
            } else {
                null
            }
        }
        else -> null
    }
}

/**
 * Reads from getBarcodes, so an on-site result is the grouped form, and an out-of-range index
 * gives null instead of throwing.
 */
fun CouponUiModel.getBarcodeAtOrNull(index: Int): String? =
    getBarcodes().getOrNull(index)

val CouponUiModel.barcodeCount: Int
    get() = when (this) {
        is CouponAndBrandUiModel -> this.coupon.barcodeNos.size
        is OnSiteCouponUiModel -> {
            // On-site coupons carry at most one barcode.
            this.coupon.properties?.barcodeNo
                ?.let { 1 }
                ?: 0
        }
        else -> 0
    }

/**
 * On-site barcodes are passed to BarcodeChunker.groupWithCommas with a group size of 4; e-coupon
 * barcodes are returned as stored.
 */
fun CouponUiModel.getBarcodes(): List<String> =
    when (this) {
        is CouponAndBrandUiModel -> this.coupon.barcodeNos
        is OnSiteCouponUiModel -> {
            this.coupon.properties?.barcodeNo
                ?.let {
                    listOf(
                        BarcodeChunker.groupWithCommas(
                            it,
                            4,
                        )
                    )
                }
                .orEmpty()
        }
        else -> emptyList()
    }

/**
 * Compares against raw stored values, so a string taken from getBarcodes for an on-site coupon may
 * not be found. For on-site coupons, an exact match gives 0 and a mismatch or missing barcode
 * gives -1.
 */
fun CouponUiModel.indexOfBarcode(barcode: String): Int {
    return when (this) {
        is CouponAndBrandUiModel -> this.coupon.barcodeNos.indexOf(barcode)

        is OnSiteCouponUiModel -> {
            val targetBarcode = this.coupon.properties?.barcodeNo
            targetBarcode?.takeIf { it.equals(barcode) }
                ?.let { 0 } ?: -1
        }

        else -> -1
    }
}

/**
 * A pending e-coupon counts as valid even when it is disabled; every other type is always valid.
 */
fun CouponUiModel.isValid(): Boolean {
    return when (this) {
        is CouponAndBrandUiModel -> this.isPending || !this.isDisabled

        else -> true
    }
}

fun CouponUiModel.canDisplayBarcodeOnExpanded(): Boolean {
    return when (this) {
        is OnSiteCouponUiModel -> false

        else -> true
    }
}
