/*
 * Supplies UserInfo fields from the current sessions: name from the browser session's token, the
 * other two from the authenticated auth session.
 */
package com.pririnor.payapp.feature.jalsano.lock

import com.pririnor.payapp.core.auth.AuthInfo
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNullSafely
import javax.inject.Inject
import app.profile.UserInfo

class SessionAuthInfo
    @Inject
    constructor(
        val authSession: AuthSession,
        val browserSession: AuthInfo,
    ) : UserInfo {
        override val name: String?
            get() = browserSession.token

        // Null whenever authenticatedOrNullSafely yields null, like idNo below.
        override val phoneNumber: String?
            get() = authSession.authenticatedOrNullSafely()?.cookie

        override val idNo: String?
            get() = authSession.authenticatedOrNullSafely()?.idNo
    }
