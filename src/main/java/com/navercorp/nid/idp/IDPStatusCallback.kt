package com.navercorp.nid.idp

/**
 * Hears whether an identity provider's login may start here: status "error" with a message when
 * it may not, and the texts and contact link of the provider's notice.
 */
interface IDPStatusCallback {
    fun onResult(
        status: String,
        message: String,
        buttonText: String,
        cancelButtonText: String,
        contactUsButtonText: String,
        contactUsLink: String,
    )
}
