/*
 * Gathers one login-server reply into public fields that callers read directly. setResponseData is
 * the usual entry point. A failed ResponseData maps through fromStat to a local error type. A
 * successful one is parsed with Gson into GetTokenLoginDto and passed through the
 * setLoginResultData overloads into mLoginResultInfo, mAccountInfo, the OAuth token pair and the
 * RSA key. The processAfter* methods then act on those fields, so they must be filled first.
 * processAfterLogin and prcessAfterRefreshCookie also settle mNaverFullId and mEffectiveId through
 * processAfterLoginForId. Success, failure and internal error all derive from the one
 * LoginResultType held in mLoginResultInfo.
 */
package com.navercorp.nid.login.api.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.network.model.AdditionalUserInfo;
import com.navercorp.nid.login.network.model.GetTokenLoginDto;
import com.navercorp.nid.login.network.model.LoginInfo;
import com.navercorp.nid.login.network.model.OAuth;
import com.navercorp.nid.login.network.model.RSAKey;
import com.navercorp.nid.preference.DorvoTecPreferenceManager;

/**
 * Result of a login, logout or cookie refresh request: what the server answered, the account it
 * answered for and the token it issued. The processAfter* methods store it as the current login
 * state.
 */
@Keep
public class LoginResult {
    private static final String TAG = "LoginResult";

    /**
     * Its code starts as UNKNOWN_FAIL, an internal error, so a result that was never given a reply
     * reads neither as a success nor as a failed login.
     */
    public LoginResultInfo mLoginResultInfo = new LoginResultInfo();
    /**
     * In this class, mNaverFullId and mEffectiveId are written only by processAfterLoginForId; the
     * other fields come from the additional user info.
     */
    public AccountInfo mAccountInfo = new AccountInfo();
    /**
     * mOAuthToken and mOAuthTokenSecret reach the account manager only when both of them and the
     * full id are non-null.
     */
    public String mOAuthToken;
    public String mOAuthTokenSecret;
    /**
     * Replaced on every setLoginResultData(RSAKey) call, null included.
     */
    public RSAKey mRsaKey;

    /**
     * Kept exactly as passed to setResponseData, even when null or failed, so getResponseData can
     * return the raw reply.
     */
    private ResponseData responseData;
    /**
     * Set before the null check, so a null LoginInfo also clears it.
     */
    private LoginInfo loginResultData;

    /**
     * The account a login result belongs to. The flags come from the server's yes/no values.
     */
    @Keep
    public static class AccountInfo {
        /**
         * The id the server returned; processAfterLoginForId derives the full and effective ids
         * from it.
         */
        public String mResultId;
        public String mEffectiveId;
        public String mNaverFullId;
        public String mIdNo;
        public String mIdType;
        /**
         * Each flag is true only for "yes" in any letter case; null or any other text gives false.
         */
        public boolean mIsJunior;
        public boolean mIsAdult;
        public boolean mIsRealName;
        public boolean mIsNbpTerms;
        /**
         * Never null once additional user info is applied: a missing birthday becomes an empty
         * string.
         */
        public String mBirthday = "";
        public String mMe2dayId;
        public String mPrivateSign;
        public String mConfidentialId;

        @Override
        public String toString() {
            // Only the effective id, full id and id type are printed.
            return "AccountInfo{effectiveId=" + mEffectiveId + ", naverFullId=" + mNaverFullId + ", idType=" + mIdType + "}";
        }
    }

    /**
     * Each constant holds the server's message text and whether it counts as success, as an
     * internal error, as needing a web view, and which LoginErrorCode to show. LOGIN_WARNING is a
     * success that still needs the web view.
     */
    @Keep
    public enum LoginResultType {
        /**
         * Order matters to fromString. This constant is checked before SUCCESS, and its message
         * matches "success" in any case, so a server code "SUCCESS" yields REFRESHCOOKIE_SUCCESS.
         * Its flags and error code equal those of SUCCESS.
         */
        REFRESHCOOKIE_SUCCESS("Success", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SUCCESS("SUCCESS", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * The web view flag is set for LOGIN_WARNING, LOGIN_FAULT, REQUIRE_INFO and SYSTEM_FAULT
         * only.
         */
        LOGIN_WARNING("LoginWarning", true, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        LOGIN_FAULT("LoginFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * From here on every constant is an internal error with its own LoginErrorCode. The
         * server-side constants above all carry COMMON_ERROR_NONE, whose getValue returns null.
         */
        UNKNOWN_FAIL("UnknownFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL("Cancel", false, true, false, LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL("ConnectionFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
        CONNECTION_TIMEOUT("ConnectionTimeout", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
        NO_PEER_CERTIFICATE("NoPeerCertificate", false, true, false, LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
        XML_PARSING_FAIL("XMLParsingFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR);

        private final String message;
        private final boolean loginSuccess;
        private final boolean internalError;
        private final boolean needShowWebView;
        private final LoginErrorCode errorCode;

        LoginResultType(String message, boolean loginSuccess, boolean internalError, boolean needShowWebView, LoginErrorCode errorCode) {
            this.message = message;
            this.loginSuccess = loginSuccess;
            this.internalError = internalError;
            this.needShowWebView = needShowWebView;
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public boolean isLoginSuccess() {
            return loginSuccess;
        }

        public boolean isInternalErrorOccured() {
            return internalError;
        }

        public boolean isNeedShowWebView() {
            return needShowWebView;
        }

        public LoginErrorCode getErrorCode() {
            return errorCode;
        }

        /**
         * The first constant whose name or message equals the code, or whose name starts it, wins;
         * an unknown code is UNKNOWN_FAIL.
         */
        public static LoginResultType fromString(String code) {
            if (code == null) {
                return UNKNOWN_FAIL;
            }
            for (LoginResultType type : values()) {
                // Equality ignores case, but the prefix test is case-sensitive. "LoginFault"
                // matches LOGIN_FAULT by message and "LOGIN_FAULT_1" matches it by prefix, while
                // "login_fault_1" matches nothing and falls through to UNKNOWN_FAIL.
                if (code.equalsIgnoreCase(type.name()) || code.equalsIgnoreCase(type.message) || code.startsWith(type.name())) {
                    return type;
                }
            }
            return UNKNOWN_FAIL;
        }

        /**
         * SUCCESS and EXCEPTION_FAIL both map to UNKNOWN_FAIL. A null stat throws
         * NullPointerException, as any switch on a null enum does.
         */
        static LoginResultType fromStat(ResponseData.ResponseDataStat stat) {
            switch (stat) {
                case CANCEL:
                    return CANCEL;
                case CONNECTION_FAIL:
                    return CONNECTION_FAIL;
                case CONNECTION_TIMEOUT:
                    return CONNECTION_TIMEOUT;
                case NO_PEER_CERTIFICATE:
                    return NO_PEER_CERTIFICATE;
                default:
                    return UNKNOWN_FAIL;
            }
        }
    }

    public void setLoginResultData(LoginInfo info) {
        loginResultData = info;
        if (info == null) {
            return;
        }
        // A null code from the server becomes UNKNOWN_FAIL.
        mLoginResultInfo.setResultCode(LoginResultType.fromString(info.getCode()));
        mLoginResultInfo.mResultTitle = info.getTitle();
        mLoginResultInfo.mResultText = info.getText();
        mLoginResultInfo.mRedirectUrl = info.getRedirectUrl();
        String inAppView = info.getInappView();
        // The parameter is joined with the right separator: "/y" becomes "/y?appclose=on" and
        // "/y?a=1" becomes "/y?a=1&appclose=on". A null or empty view clears any earlier URL.
        if (inAppView != null && !inAppView.isEmpty()) {
            mLoginResultInfo.mInAppViewUrl = inAppView + (inAppView.contains("?") ? "&appclose=on" : "?appclose=on");
        } else {
            mLoginResultInfo.mInAppViewUrl = null;
        }
        mLoginResultInfo.mServerTimestamp = String.valueOf(info.getTimestamp());
        // Device time in whole seconds, the unit this class also uses for the RSA key save time
        // and the refresh time.
        mLoginResultInfo.mDeviceTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public LoginInfo getLoginResultData() {
        return loginResultData;
    }

    public void setLoginResultData(AdditionalUserInfo info) {
        // A null info leaves mAccountInfo at its defaults.
        if (info == null) {
            return;
        }
        mAccountInfo.mResultId = info.getId();
        mAccountInfo.mIdNo = info.getIdNo();
        mAccountInfo.mIdType = info.getIdType();
        mAccountInfo.mIsJunior = isYes(info.getJunior());
        mAccountInfo.mIsAdult = isYes(info.getAdult());
        mAccountInfo.mIsRealName = isYes(info.getRealname());
        mAccountInfo.mIsNbpTerms = isYes(info.getNbpterms());
        mAccountInfo.mBirthday = info.getBirthday() != null ? info.getBirthday() : "";
        mAccountInfo.mMe2dayId = info.getMe2day();
        mAccountInfo.mPrivateSign = info.getPrivateSign();
        mAccountInfo.mConfidentialId = info.getConfidentialId();
    }

    public void setLoginResultData(OAuth oauth) {
        // A null OAuth leaves both tokens as they were, null by default, so processAfterLogin then
        // skips the account manager.
        if (oauth == null) {
            return;
        }
        mOAuthToken = oauth.getToken();
        mOAuthTokenSecret = oauth.getToken_secret();
    }

    /**
     * Unlike the other overloads, a null key is stored too and clears the previous one.
     */
    public void setLoginResultData(RSAKey rsaKey) {
        mRsaKey = rsaKey;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Takes a raw reply: a failed request becomes the matching internal error, a body is read as
     * the server's JSON result.
     */
    public void setResponseData(ResponseData data) {
        responseData = data;
        if (data == null) {
            // A missing reply becomes EXCEPTION_FAIL, which fromStat turns into UNKNOWN_FAIL, an
            // internal error.
            setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "no response");
            return;
        }
        if (!data.isSuccess()) {
            // The request's stat carries over. For example, CONNECTION_TIMEOUT becomes the
            // CONNECTION_TIMEOUT type with COMMON_SIGNIN_CONNECTION_TIMEOUT as its message code.
            setResultCode(data.mStat, data.mErrorDetail);
            return;
        }
        GetTokenLoginDto dto;
        try {
            // A null body skips parsing and ends as a parse failure below.
            dto = data.mContent == null ? null : new Gson().fromJson(data.mContent, GetTokenLoginDto.class);
        } catch (JsonSyntaxException e) {
            NidLog.w(TAG, e);
            dto = null;
        }
        if (dto == null || dto.getLoginInfo() == null) {
            // XML_PARSING_FAIL stands for any unreadable JSON body or one without login info; the
            // raw body is kept in mErrorDetail.
            mLoginResultInfo.setResultCode(LoginResultType.XML_PARSING_FAIL);
            mLoginResultInfo.mErrorDetail = data.mContent;
            return;
        }
        // LoginInfo goes first because it sets the result code. Missing parts leave their fields
        // unchanged, except the RSA key, which becomes null.
        setLoginResultData(dto.getLoginInfo());
        setLoginResultData(dto.getAdditionalUserInfo());
        setLoginResultData(dto.getOauth());
        setLoginResultData(dto.getRsaKey());
    }

    /** Marks the result as the local error matching stat, with detail kept for the log. */
    public void setResultCode(ResponseData.ResponseDataStat stat, String detail) {
        // mResultText is not touched here.
        mLoginResultInfo.setResultCode(LoginResultType.fromStat(stat));
        mLoginResultInfo.mErrorDetail = detail;
    }

    public boolean isLoginSuccess() {
        return mLoginResultInfo.isLoginSuccess();
    }

    public boolean isLoginFail() {
        return mLoginResultInfo.isLoginFail();
    }

    public boolean isLoginFailure() {
        return isLoginFail();
    }

    public boolean isInternalErrorOccured() {
        return mLoginResultInfo.isInternalErrorOccured();
    }

    /** Text of the server's error, or of the local error when the server gave none. */
    public String getErrorMessage() {
        // Returns mResultText as it stands. In this class only setLoginResultData(LoginInfo) fills
        // it, so for a local error it holds whatever was there before; the local message comes
        // from mErrorMsgCode.getValue(context).
        return mLoginResultInfo.mResultText;
    }

    public String getErrorCode() {
        // Returns the type's message text, for example "TokenExpire" for TOKEN_EXPIRE or
        // "UnknownFail" for UNKNOWN_FAIL.
        return mLoginResultInfo.mResultCode.getMessage();
    }

    /**
     * Settles the ids of the result and, for a successful login whose type keeps its result,
     * stores it as the current login with the issued token and RSA key. A refused token is
     * invalidated so that it is not tried again.
     */
    public void processAfterLogin(Context context, boolean isUserRequest, boolean isTestMode, String tryId, LoginType loginType) {
        // The ids are settled before the test-mode return, so callers get them in test mode too.
        processAfterLoginForId(tryId);
        NidLog.d(TAG, "processAfterLogin() | userRequest: " + isUserRequest + ", type: " + loginType + ", " + mLoginResultInfo);
        // In test mode nothing is stored and no token is invalidated.
        if (isTestMode) {
            return;
        }
        if (isLoginSuccess()) {
            // A null login type counts as one that keeps its result.
            if (loginType == null || loginType.isSaveResult()) {
                DorvoTecPreferenceManager.INSTANCE.setLoginResult(this);
            }
            // Relies on the full id that processAfterLoginForId has just set.
            if (mOAuthToken != null && mOAuthTokenSecret != null && mAccountInfo.mNaverFullId != null) {
                NidAccountManager.setAccountOnManager(context, mAccountInfo.mNaverFullId, mOAuthToken, mOAuthTokenSecret);
            }
            if (mRsaKey != null && mRsaKey.getKeyname() != null) {
                // Stored with the current time in seconds.
                DorvoTecPreferenceManager.INSTANCE.setRSAKey(mRsaKey.getKeyname(), mRsaKey.getEvalue(), mRsaKey.getNvalue(), System.currentTimeMillis() / 1000);
            }
        } else if (isLoginFail() && loginType == LoginType.TOKEN && tryId != null) {
            LoginResultType code = mLoginResultInfo.mResultCode;
            // Other refusals such as TIME_STAMP_EXPIRE or NONCE_CONFILICT leave the token in
            // place.
            if (code == LoginResultType.TOKEN_EXPIRE || code == LoginResultType.TOKEN_DELETE || code == LoginResultType.OAUTH_FAULT) {
                NidAccountManager.invalidateToken(tryId);
            }
        }
    }

    /**
     * After a logout request the local login state goes whatever the server answered: the server
     * may be unreachable, but the user asked to be logged out.
     */
    public void processAfterLogout(Context context, boolean isUserRequest, boolean clearData, String id, LoginRequestReasonForStatistics reason) {
        NidLog.d(TAG, "processAfterLogout() | userRequest: " + isUserRequest + ", clearData: " + clearData + ", reason: " + reason);
        // With clearData false the call only logs and leaves the stored state as it is.
        if (clearData) {
            DorvoTecPreferenceManager.INSTANCE.setLoginResult(null);
            NidCookieManager.getInstance().removeNidCookie();
        }
    }

    /**
     * A refresh that succeeds for the stored account updates its data; one the server refuses
     * ends the login.
     */
    public void prcessAfterRefreshCookie(Context context) {
        // The request time is recorded first, even when the refresh fails or no account is stored.
        DorvoTecPreferenceManager.INSTANCE.setLastReqRefreshTime(System.currentTimeMillis() / 1000);
        String storedEffectiveId = DorvoTecPreferenceManager.INSTANCE.getAccountInfoEffectiveId();
        // The stored effective id stands in for the typed id, since a refresh has none.
        processAfterLoginForId(storedEffectiveId);
        // A connection or parsing error, or no stored account, changes nothing stored; only a
        // server answer can end the login.
        if (mLoginResultInfo.isInternalErrorOccured() || storedEffectiveId == null || storedEffectiveId.isEmpty()) {
            return;
        }
        if (isLoginSuccess()) {
            // A success for another account is not stored. For example, a stored "abc" and a reply
            // that resolves to "xyz" leave the stored result alone.
            if (storedEffectiveId.equals(mAccountInfo.mEffectiveId)) {
                DorvoTecPreferenceManager.INSTANCE.setLoginResult(this);
            }
        } else {
            // Any server refusal lands here, REFRESHCOOKIE_FAIL and TOKEN_EXPIRE included.
            DorvoTecPreferenceManager.INSTANCE.setLoginResult(null);
            NidCookieManager.getInstance().removeNidCookie();
        }
    }

    /**
     * A group id keeps the id typed; otherwise the server's id is used when it has more than two
     * characters. The effective id of a group id is its member part.
     */
    private void processAfterLoginForId(String tryId) {
        String resultId = mAccountInfo.mResultId;
        String fullId = tryId;
        // For tryId "abcd" that is not a group id and resultId "abcde", the full id becomes
        // "abcde". With resultId "ab" (two characters) it stays "abcd".
        if (!NaverAccount.isGroupId(tryId) && resultId != null && resultId.length() > 2) {
            fullId = resultId;
        }
        // A null or empty tryId falls back to resultId; if both are empty, the full id stays null
        // or empty.
        if (fullId == null || fullId.isEmpty()) {
            fullId = resultId;
        }
        // The effective id prefers resultId whatever its length. tryId "abcd" and resultId "ab"
        // give full id "abcd" but effective id "ab".
        String effectiveId = resultId;
        if (effectiveId == null || effectiveId.isEmpty()) {
            effectiveId = tryId;
        }
        if (NaverAccount.isGroupId(effectiveId)) {
            effectiveId = NaverAccount.getEffectiveIdFromFullId(effectiveId);
        }
        mAccountInfo.mNaverFullId = fullId;
        mAccountInfo.mEffectiveId = effectiveId;
    }

    private static boolean isYes(String value) {
        // The literal is the receiver, so a null value is false and throws nothing.
        return "yes".equalsIgnoreCase(value);
    }
}
