/*
 * Describes the MST route with four optional arguments plus a nearby-merchant flag, and companion
 * helpers that read each one back from the Bundle, mapping a missing key to null or false.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * MST 메인. parent는 [PaymentNavSpec]("tabMST").
 *
 * @property defaultCardCid 기본 카드 cid. 없으면 null.
 * @property action MST action 분기. 없으면 null.
 * @property requestOpeningNearbyMerchant 주변 가맹점 열기 요청 여부.
 * @property defaultMenuSetting 기본 메뉴 설정. 없으면 null.
 * @property landingUrl 사용할 landing URL. 없으면 null.
 */
class FeatureNavSpecMst(
    val defaultCardCid: String? = null,
    val action: String? = null,
    val requestOpeningNearbyMerchant: Boolean = false,
    val defaultMenuSetting: String? = null,
    val landingUrl: String? = null,
) : FeatureNavBuilder() {
    override val route: String get() = routeName

    /**
     * Nullable values are skipped, but the flag is always written, so a spec built with defaults
     * yields a Bundle holding only keyRequestOpeningNearbyMerchant=false.
     */
    override val arguments: Bundle get() = Bundle().apply {
        defaultCardCid?.let {
            putString(defaultCardCidKey, it)
        }
        action?.let {
            putString(actionKey, it)
        }
        // Same literal key as the membership spec; no constant or reader exists for it here.
        defaultMenuSetting?.let {
            putString("defaultMenuSetting", it)
        }
        landingUrl?.let {
            putString(landingUrlKey, it)
        }
        putBoolean(requestNearbyKey, requestOpeningNearbyMerchant)
    }

    /**
     * Evaluated on each access, so every read constructs a new PaymentNavSpec; the route getter
     * above returns the same constant each time.
     */
    override val parent: FeatureNavBuilder get() = PaymentNavSpec("tabMST")

    companion object {
        const val routeName = "MST"
        const val pointSegment = "point"

        const val defaultCardCidKey = "keyDefaultCardCid"
        const val actionKey = "keyAction"
        const val landingUrlKey = "keyLandingUrl"
        const val requestNearbyKey = "keyRequestOpeningNearbyMerchant"


        // Returns null when no card cid was given, since the writer omits the key in that case.
        fun readDefaultCardCid(args: Bundle): String? {
            return if (args.containsKey(defaultCardCidKey)) {
                args.getString(defaultCardCidKey)
            } else {
                null
            }
        }

        fun readAction(args: Bundle): String? {
            return if (args.containsKey(actionKey)) {
                args.getString(actionKey)
            } else {
                null
            }
        }

        fun readLandingUrl(args: Bundle): String? {
            return if (args.containsKey(landingUrlKey)) {
                args.getString(landingUrlKey)
            } else {
                null
            }
        }

        // The containsKey check makes a missing key read as false, matching the constructor
        // default.
        fun readRequestOpeningNearbyMerchant(args: Bundle): Boolean {
            return if (args.containsKey(requestNearbyKey)) {
                args.getBoolean(requestNearbyKey)
            } else {
                false
            }
        }

    }
}
