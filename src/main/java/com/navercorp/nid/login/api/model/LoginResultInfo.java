package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

/**
 * Outcome of a login request as the server reported it, or the local error when no valid reply
 * came.
 */
@Keep
public class LoginResultInfo {
    public LoginResult.LoginResultType mResultCode = LoginResult.LoginResultType.UNKNOWN_FAIL;
    public String mResultTitle;
    public String mResultText;
    public String mRedirectUrl;
    public String mInAppViewUrl;
    public String mServerTimestamp;
    public String mDeviceTimestamp;
    public LoginErrorCode mErrorMsgCode = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR;
    public String mErrorDetail;

    public void setResultCode(LoginResult.LoginResultType type) {
        mResultCode = type;
        mErrorMsgCode = type.getErrorCode();
    }

    public boolean isLoginSuccess() {
        return mResultCode.isLoginSuccess();
    }

    /** Internal errors (cancel, connection, parsing) do not count as a failed login. */
    public boolean isLoginFail() {
        return !mResultCode.isLoginSuccess() && !mResultCode.isInternalErrorOccured();
    }

    public boolean isInternalErrorOccured() {
        return mResultCode.isInternalErrorOccured();
    }

    public boolean isNeedShowWebView() {
        return mResultCode.isNeedShowWebView();
    }

    @Override
    public String toString() {
        return "LoginResultInfo{code=" + mResultCode + ", title=" + mResultTitle + ", text=" + mResultText
                + ", inAppView=" + mInAppViewUrl + ", error=" + mErrorMsgCode + "}";
    }
}
