package com.navercorp.nid.login.api;

import androidx.annotation.Keep;

/**
 * Why the SDK sent a login request on its own; the name goes to the server with the request so
 * that automatic logins can be told apart from the user's.
 */
@Keep
public enum LoginRequestReasonForStatistics {
    sso,
    sso_nocookie,
    tokenRelogin,
    tokenIssuedLogin,
    tokenAutoLogin,
    limitedAccount;

    public String getValue() {
        return name();
    }
}
