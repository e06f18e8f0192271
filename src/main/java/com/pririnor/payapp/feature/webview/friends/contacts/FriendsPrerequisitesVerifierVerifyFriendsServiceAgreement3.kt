/*
 * Passes the agreement result unchanged to the onVerified callback given at construction.
 */
package com.pririnor.payapp.feature.webview.friends.contacts

class FriendsPrerequisitesVerifierVerifyFriendsServiceAgreement3(
    private val onVerified: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isAgreed: Boolean) {
        onVerified(isAgreed)
    }
}
