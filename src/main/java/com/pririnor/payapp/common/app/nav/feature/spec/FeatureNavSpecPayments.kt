package com.pririnor.payapp.common.app.nav.feature.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * A payment screen opened from a scheme or app link: the merchant-QR payment sheet (MPM), the
 * member-store sheet or the recharge sheet. The nav mediator reads the args under the keys below.
 */
class FeatureNavSpecPayments(
    val type: PaymentType,
    val payType: String = "npay",
    val validUri: String = "",
    val reserveId: String = "",
    val isMacroPay: Boolean = false,
) : FeatureNavBuilder() {

    enum class PaymentType {
        MPM,
        MemberStore,
        Recharge,
    }

    override val route: String = routeName

    override val parent: FeatureNavBuilder? = null

    /**
     * isMacroPay travels under keyIsAppLink: it is true for the https app link only.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable(typeKey, type)
            putString(payTypeKey, payType)
            putString(mpmUriStringKey, validUri)
            putString(mpmReserveIdKey, reserveId)
            putBoolean(isAppLinkKey, isMacroPay)
        }

    companion object {
        const val routeName = "Payments"

        const val typeKey = "keyType"
        const val payTypeKey = "keyPayType"
        const val mpmUriStringKey = "keyMpmUriString"
        const val mpmReserveIdKey = "keyMpmReserveId"
        const val isAppLinkKey = "keyIsAppLink"
    }
}
