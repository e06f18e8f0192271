/*
 * Builds deep-link Uris into the app's service menu, selecting a payment sub-menu and an optional
 * action through query parameters. The fixed links are lazy properties of a singleton object, so
 * each is parsed once, on first access, and then reused. The functions at the end build a fresh
 * Uri on every call from a caller's value: a page URL, a payment type or a model id.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.net.Uri
import com.pririnor.payapp.core.extension.urlEncode

object PaymentSchemeUris {
    /**
     * Each lazy property calls its private create function only on first read; later reads return
     * the cached Uri.
     */
    val defaultPayUri: Uri by lazy { createDefaultPayUri() }
    val mstUri: Uri by lazy { createMstUri() }
    val payUri: Uri by lazy { createPayUri() }

    val payAddingCardUri: Uri by lazy { createPayAddingCardUri() }
    val mstAddingCardUri: Uri by lazy { createMstAddingCardUri() }

    val payManagingCardUri: Uri by lazy { createPayManagingCardUri() }
    val mstManagingCardUri: Uri by lazy { createMstManagingCardUri() }

    val qrPointDetailsUri: Uri by lazy { createQrPointDetailsUri() }
    val mstPointDetailsUri: Uri by lazy { createMstPointDetailsUri() }
    val activateSpayUri: Uri by lazy { createActivateSpayUri() }
    val updateSpayUri: Uri by lazy { createUpdateSpayUri() }
    val appSettingsUri: Uri by lazy { createAppSettingsUri() }

    private fun createDefaultPayUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=qr&payType=defaultPay")

    private fun createQrPointDetailsUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=qr&action=showPointDetails")

    private fun createAppSettingsUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=appSettings")

    private fun createActivateSpayUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&action=activateSpay")

    private fun createMstAddingCardUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&action=showAddingCard")

    private fun createMstManagingCardUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&action=showManagingCard")

    private fun createMstUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst")

    private fun createMstPointDetailsUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&action=showPointDetails")

    private fun createUpdateSpayUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&action=updateSpay")

    private fun createPayUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=pay")

    private fun createPayAddingCardUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=pay&payType=npay&action=showAddingCard")

    private fun createPayManagingCardUri() =
        Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=pay&payType=npay&action=showManagingCard")

    /**
     * Thin wrapper over Uri.parse with no scheme or host checks.
     */
    fun parseUri(url: String): Uri {
        return Uri.parse(url)
    }

    /**
     * The url passes through urlEncode before being added as the url parameter; if it were not
     * encoded, an & inside it would start a new parameter of the outer query.
     */
    fun buildNpayUri(url: String, paymentType: FlexWidgetPaymentType): Uri {
        // An exhaustive when over the two payment types: QR gives subMenuName=qr and MST gives
        // subMenuName=mst. A new enum value would fail to compile here until it is mapped.
        val paymentTypeString = when (paymentType) {
            FlexWidgetPaymentType.QR -> "qr"
            FlexWidgetPaymentType.MST -> "mst"
        }
        return Uri.parse(
            "exampleapp://showservicemenu.example?menuName=payment&subMenuName=$paymentTypeString&payType=npay&url=${
                url.urlEncode()
            }"
        )
    }

    /**
     * cid goes into modelId exactly as given, so it must already be valid as a query value.
     */
    fun createMstModelUri(cid: String): Uri {
        return Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=mst&modelId=$cid")
    }

    /**
     * Unlike the MST variant, this link also carries payType=npay.
     */
    fun createQrModelUri(cid: String): Uri {
        return Uri.parse("exampleapp://showservicemenu.example?menuName=payment&subMenuName=qr&payType=npay&modelId=$cid")
    }

}
