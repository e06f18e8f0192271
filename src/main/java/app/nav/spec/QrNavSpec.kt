/*
 * Defines the "Qr" route, nested under a PaymentNavSpec opened on TAB_QR. Constructor options are
 * written into a fresh argument Bundle on each read of arguments. The companion extract functions
 * read them back on the receiving side, each returning null or false when its key is missing. The
 * KEY_ constants are the contract between the two sides, so a key renamed in one place must be
 * renamed in the other.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

class QrNavSpec(
    val defaultPayType: String? = null,
    val defaultShowingCodeType: String? = null,
    val defaultCardCid: String? = null,
    val country: String? = null,
    val landingUrl: String? = null,
    val forceInternalPointUpdate: Boolean = false,
    val requestOpeningNearbyMerchant: Boolean = false,
    val defaultMenuSetting: String? = null
) :
    FeatureNavBuilder() {
    override val route = ROUTE_NAME
    override val parent: FeatureNavBuilder = PaymentNavSpec(PaymentNavSpec.TAB_QR)
    /**
     * Nullable strings are put only when non-null, so unset options leave no key at all. The two
     * booleans are always written, so their extractors read the stored value; e.g. QrNavSpec()
     * stores false for both.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            if (defaultPayType != null) {
                it.putString(KEY_DEFAULT_PAY_TYPE, defaultPayType)
            }
            if (defaultShowingCodeType != null) {
                it.putString(KEY_DEFAULT_SHOWING_CODE_TYPE, defaultShowingCodeType)
            }
            if (defaultCardCid != null) {
                it.putString(KEY_DEFAULT_CARD_CID, defaultCardCid)
            }
            if (country != null) {
                it.putString(KEY_COUNTRY, country)
            }
            if (landingUrl != null) {
                it.putString(KEY_LANDING_URL, landingUrl)
            }
            it.putBoolean(KEY_FORCE_INTERNAL_POINT_UPDATE, forceInternalPointUpdate)
            it.putBoolean(KEY_REQUEST_OPENING_NEARBY_MERCHANT, requestOpeningNearbyMerchant)
            if (defaultMenuSetting != null) {
                // This option uses a literal key with no matching constant or extract function in
                // the companion object, so a reader must use the same string.
                it.putString("defaultMenuSetting", defaultMenuSetting)
            }
        }

    companion object {
        const val ROUTE_NAME = "Qr"
        const val PAY_TYPE_POINT: String = "point"
        const val PAY_TYPE_NPAY: String = "npay"
        const val PAY_TYPE_UNIONPAY: String = "unionpay"
        const val PAY_TYPE_ALIPAY: String = "alipay"
        const val PAY_TYPE_GLN: String = "gln"
        const val PAY_TYPE_SAVED: String = "saved"
        const val DEFAULT_PAY: String = "defaultPay"
        const val KEY_DEFAULT_PAY_TYPE = "keyDefaultPayType"
        const val KEY_DEFAULT_SHOWING_CODE_TYPE = "keyDefaultShowingCodeType"
        const val KEY_DEFAULT_CARD_CID = "keyDefaultCardCid"
        const val KEY_COUNTRY = "keyCountry"
        const val KEY_FORCE_INTERNAL_POINT_UPDATE = "keyForceInternalPointUpdate"
        const val KEY_LANDING_URL = "keyLandingUrl"
        const val KEY_REQUEST_OPENING_NEARBY_MERCHANT = "keyRequestOpeningNearbyMerchant"

        /**
         * Returns null when the key is absent; otherwise the stored string, e.g.
         * QrNavSpec(defaultPayType = PAY_TYPE_POINT) gives "point".
         */
        fun extractPayType(args: Bundle): String? {
            return if (args.containsKey(KEY_DEFAULT_PAY_TYPE)) {
                args.getString(KEY_DEFAULT_PAY_TYPE)
            } else {
                null
            }
        }

        /**
         * Same pattern: null unless arguments stored a non-null showing code type.
         */
        fun extractShowingCodeType(args: Bundle): String? {
            return if (args.containsKey(KEY_DEFAULT_SHOWING_CODE_TYPE)) {
                args.getString(KEY_DEFAULT_SHOWING_CODE_TYPE)
            } else {
                null
            }
        }

        /**
         * Same pattern for the card cid.
         */
        fun extractCardCid(args: Bundle): String? {
            return if (args.containsKey(KEY_DEFAULT_CARD_CID)) {
                args.getString(KEY_DEFAULT_CARD_CID)
            } else {
                null
            }
        }

        /**
         * Same pattern for the country.
         */
        fun extractCountry(args: Bundle): String? {
            return if (args.containsKey(KEY_COUNTRY)) {
                args.getString(KEY_COUNTRY)
            } else {
                null
            }
        }

        /**
         * Gives false when the key is absent; a Bundle from arguments always has it, e.g.
         * QrNavSpec(forceInternalPointUpdate = true) gives true.
         */
        fun extractForceInternalPointUpdate(args: Bundle): Boolean {
            return if (args.containsKey(KEY_FORCE_INTERNAL_POINT_UPDATE)) {
                args.getBoolean(KEY_FORCE_INTERNAL_POINT_UPDATE)
            } else {
                false
            }
        }

        /**
         * Same rule as the point update flag: false only when missing or stored as false.
         */
        fun extractRequestOpeningNearbyMerchant(args: Bundle): Boolean {
            return if (args.containsKey(KEY_REQUEST_OPENING_NEARBY_MERCHANT)) {
                args.getBoolean(KEY_REQUEST_OPENING_NEARBY_MERCHANT)
            } else {
                false
            }
        }

        /**
         * Reads the landing URL that arguments writes only when landingUrl is non-null.
         */
        fun extractLandingUrl(args: Bundle): String? {
            return if (args.containsKey(KEY_LANDING_URL)) {
                args.getString(KEY_LANDING_URL)
            } else {
                null
            }
        }
    }
}
