package com.navercorp.nid.login.api;

import androidx.annotation.Keep;

/**
 * How a login request authenticates. The simple-login types work with the OAuth token that the
 * SDK keeps for each account in the system account store.
 */
@Keep
public enum LoginType {
    /** No login tried yet. */
    NONE(false, true),
    /** Automatic re-login with the last ID. */
    AUTO(false, true),
    /** Login with a stored token (simple login). */
    TOKEN(true, true),
    /** ID/password login that also issues a token for simple login. */
    GET_TOKEN(true, true),
    /** Like GET_TOKEN, but only checks the account: no login cookie is kept. */
    GET_TOKEN_NOCOOKIE(true, false),
    /** Login through a social identity provider. */
    SNS_LOGIN(false, true),
    /** Login of an ID that the server reports as an XID. */
    XID(false, true);

    private final boolean simpleLogin;
    private final boolean saveResult;

    LoginType(boolean simpleLogin, boolean saveResult) {
        this.simpleLogin = simpleLogin;
        this.saveResult = saveResult;
    }

    public boolean isSimpleLogin() {
        return simpleLogin;
    }

    /**
     * False when the login only checks the account and its result must not replace the current
     * login state.
     */
    public boolean isSaveResult() {
        return saveResult;
    }

    /** Unknown or empty names give NONE. */
    public static LoginType fromString(String name) {
        if (name != null) {
            for (LoginType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
