/*
 * Carries the coupon screen's launch options through a Bundle. The arguments getter writes each
 * non-null value under its key, and the companion getters read the values back with defaults and
 * conversions. The coupon type string becomes an index, and the barcode index string becomes
 * zero-based. The menu setting is stored under WebFeatureNavSpec's key, so
 * WebFeatureNavSpec.getDefaultMenuSetting reads it back.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class CouponNavSpec(
    defaultCouponType: String? = null,
    defaultCouponId: String? = null,
    defaultCouponBarcodeIndex: String? = null,
    immersive: Boolean = false,
    defaultMenuSetting: String? = null,
    landingUrl: String? = null,
) : FeatureNavBuilder() {

    companion object {
        const val NAME = "Coupon"

        const val couponTypeKey = "keyDefaultCouponType"
        const val couponIdKey = "keyDefaultCouponId"
        const val barcodeIndexKey = "keyDefaultCouponBarcodeIndex"
        const val immersiveKey = "keyDefaultImmersive"
        const val landingUrlKey = "keyLandingUrl"

        /**
         * For example, "3" gives 2. A missing or non-numeric value gives defaultIndex, which is -1
         * unless the caller passes another value.
         */
        fun getBarcodeIndex(
            args: Bundle,
            defaultIndex: Int = -1,
        ) = args.getString(barcodeIndexKey)?.toIntOrNull()?.let { it - 1 } ?: defaultIndex

        fun getCouponId(
            args: Bundle,
        ) = args.getString(couponIdKey)

        fun getCouponType(
            args: Bundle,
        ) = when (args.getString(couponTypeKey)) {
            "online" -> 0
            "onsite" -> 1
            "giftcard" -> 2
            "place" -> 3
            else -> -1
        }

        fun getLandingUrl(
            args: Bundle,
        ) = when {
            // getString already returns null for a missing key, so this check gives the same
            // result as a plain getString.
            args.containsKey(landingUrlKey) -> args.getString(landingUrlKey)
            else -> null
        }

        fun getImmersive(
            args: Bundle,
        ) = args.getBoolean(immersiveKey, false)
    }

    val couponType = defaultCouponType
    val couponId = defaultCouponId
    val couponBarcodeIndex = defaultCouponBarcodeIndex
    val immersive = immersive
    val defaultMenuSetting = defaultMenuSetting
    val landingUrl = landingUrl

    override val route = NAME
    override val arguments: Bundle
        get() = Bundle().apply {
            couponType?.let { putString(couponTypeKey, it) }
            couponId?.let { putString(couponIdKey, it) }
            couponBarcodeIndex?.let { putString(barcodeIndexKey, it) }
            // This is written even when false, while the nullable values above are left out when
            // they are null.
            putBoolean(immersiveKey, immersive)
            defaultMenuSetting?.let { putString(WebFeatureNavSpec.defaultMenuSettingKey, it) }
            landingUrl?.let { putString(landingUrlKey, it) }
        }
    override val parent: FeatureNavBuilder = PaymentNavSpec("tabCoupon")
}
