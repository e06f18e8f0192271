package com.navercorp.nid.idp

import androidx.annotation.Keep
import com.navercorp.nid.preference.NidPreferenceManager

/**
 * The last login tried with an identity provider: the provider, its user id and access token,
 * kept so that the login can go on after the join page.
 */
@Keep
object IDPPreferenceManager {
    private const val LAST_TRY_ID_PROVIDER = "idpLastTryIdProvider"
    private const val LAST_TRY_ACCESS_TOKEN = "idpLastTryAccessToken"
    private const val LAST_TRY_USER_ID = "idpLastTryUserId"

    var lastTryIdProvider: String?
        get() = NidPreferenceManager.load(LAST_TRY_ID_PROVIDER, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_ID_PROVIDER, value)

    var lastTryAccessToken: String?
        get() = NidPreferenceManager.load(LAST_TRY_ACCESS_TOKEN, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_ACCESS_TOKEN, value)

    var lastTryUserId: String?
        get() = NidPreferenceManager.load(LAST_TRY_USER_ID, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_USER_ID, value)
}
