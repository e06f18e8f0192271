package com.navercorp.nid.login.api.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.login.R;

/**
 * Error the login screens show to the user; each code carries its message as a string resource
 * (0: no message).
 */
@Keep
public enum LoginErrorCode {
    COMMON_ERROR_NONE(0),
    COMMON_SIGNIN_USER_CANCEL_ERROR(R.string.nid_error_signin_user_cancel),
    COMMON_SIGNIN_EXCEPTIONAL_ERROR(R.string.nid_error_signin_exceptional),
    COMMON_SIGNIN_XML_PARSING_ERROR(R.string.nid_error_signin_parsing),
    COMMON_SIGNIN_CONNECTION_TIMEOUT(R.string.nid_error_signin_connection_timeout),
    COMMON_SIGNIN_CONNECTION_FAIL(R.string.nid_error_signin_connection_fail),
    COMMON_NO_PEER_CERTIFICATE_ERROR(R.string.nid_error_no_peer_certificate),
    OTNVIEW_WRONG_AUTH(R.string.nid_error_otn_wrong_auth),
    RESP_CODE_LOHWA_FAILED_3000(R.string.nid_error_add_id_failed),
    USERNAME_REQUIRED_1040(R.string.nid_error_username_required);

    private final int resourceId;

    LoginErrorCode(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The message in the context's language, or null for a code without message. */
    public String getValue(Context context) {
        if (resourceId == 0 || context == null) {
            return null;
        }
        return context.getString(resourceId);
    }
}
