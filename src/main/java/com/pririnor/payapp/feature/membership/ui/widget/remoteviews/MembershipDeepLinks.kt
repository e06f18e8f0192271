/*
 * Builds membership deep links and adds a barcode action when a membership sequence is given.
 */
package com.pririnor.payapp.feature.membership.ui.widget.remoteviews

internal object MembershipDeepLinks {
    const val menuDeepLink = "naverpayapp://showservicemenu?menuName=payment&subMenuName=membership"
    const val barcodeDeepLinkFormat =
        "${menuDeepLink}&action=showBarcode&modelId=%s"

    /**
     * Empty input gives the plain menu link, while "123" gives the menu link plus
     * &action=showBarcode&modelId=123.
     */
    fun barcodeDeepLink(membershipSeq: String): String = when {
        membershipSeq.isEmpty() -> menuDeepLink
        else -> String.format(barcodeDeepLinkFormat, membershipSeq)
    }
}
