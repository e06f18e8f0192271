package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

/**
 * How the last login attempt failed. Automatic re-login is tried again only after a success or an
 * error that was not the account's fault.
 */
@Keep
public enum LoginFailType {
    NONE(true),
    /** The server refused the credentials or the token. */
    LOGIN_FAIL(false),
    /** Network or parsing error: the credentials were not checked. */
    INTERNAL_ERROR(true);

    private final boolean autoLoginAbled;

    LoginFailType(boolean autoLoginAbled) {
        this.autoLoginAbled = autoLoginAbled;
    }

    public boolean isAutoLoginAbled() {
        return autoLoginAbled;
    }

    public static LoginFailType fromString(String name) {
        if (name != null) {
            for (LoginFailType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
