/*
 * Maps each piece of the SDK's login state to a named key in NidPreferenceManager. Every property
 * read or write goes straight to that store, and nothing is cached here. The account and
 * login-result keys are written together by setLoginResult or setDorvoTecResult and are read back
 * together through loginResult; setLoginResult(null) clears them. Other keys keep the last login
 * attempt and success, the SSO flag, the server's RSA key with its issue time, the installation
 * key being sent, the passkey outcome and the saved one-time login number. Enum values are stored
 * as their name strings and parsed back with fromString.
 */
package com.navercorp.nid.preference

import androidx.annotation.Keep
import app.nid.DorvoTecInfo
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import app.nid.UserInfo
import model.RsaPublicKey
import com.navercorp.nid.login.otn.OneTimeLoginNumber

/**
 * The login state of the SDK, kept in [NidPreferenceManager]: the account logged in and the
 * result of its login, what was tried last, and the server's RSA key.
 */
@Keep
object DorvoTecPreferenceManager {
    /**
     * These are the preference key names. Renaming one leaves whatever was saved under the old
     * name unreachable, and reads then get the default passed to load.
     */
    private const val ACCOUNT_INFO_RESULT_ID = "accountInfoResultId"
    private const val ACCOUNT_INFO_EFFECTIVE_ID = "accountInfoEffectiveId"
    private const val ACCOUNT_INFO_NAVER_FULL_ID = "accountInfoNaverFullId"
    private const val ACCOUNT_INFO_IS_JUNIOR = "accountInfoIsJunior"
    private const val ACCOUNT_INFO_IS_ADULT = "accountInfoIsAdult"
    private const val ACCOUNT_INFO_IS_REAL_NAME = "accountInfoIsRealName"
    private const val ACCOUNT_INFO_IS_NBP_TERMS = "accountInfoIsNbpTerms"
    private const val ACCOUNT_INFO_BIRTHDAY = "accountInfoBirthday"
    private const val ACCOUNT_INFO_ME2DAY_ID = "accountInfoMe2dayId"
    private const val ACCOUNT_INFO_PRIVATE_SIGN = "accountInfoPrivateSign"
    private const val ACCOUNT_INFO_ID_TYPE = "accountInfoIdType"
    private const val ACCOUNT_INFO_ID_NO = "accountInfoIdNo"
    private const val LOGIN_RESULT_INFO_RESULT_CODE = "loginResultInfoResultCode"
    private const val LOGIN_RESULT_INFO_SERVER_TIMESTAMP = "loginResultInfoServerTimestamp"
    private const val LOGIN_RESULT_INFO_DEVICE_TIMESTAMP = "loginResultInfoDeviceTimestamp"
    private const val SAME_LOGIN_ENV = "sameLoginEnv"
    private const val LAST_TRY_LOGIN_TYPE = "lastTryLoginType"
    private const val LAST_TRY_LOGIN_ID = "lastTryLoginId"
    private const val LAST_LOGIN_FAILED = "lastLoginFailed"
    private const val LAST_LOGIN_SUCCESS_ID = "lastLoginSuccessId"
    private const val LAST_LOGIN_SUCCESS_TIMESTAMP = "lastLoginSuccessTimestamp"
    private const val LAST_REQ_REFRESH_TIME = "lastReqRefreshTime"
    private const val LAST_TRY_SIMPLE_ID = "lastTrySimpleId"
    private const val LAST_SUCCESS_SIMPLE_ID = "lastSuccessSimpleId"
    private const val NEED_SSO_LOGIN = "needSSOLogin"
    private const val RSA_KEY_NAME = "rsaKeyName"
    private const val RSA_KEY_E = "rsaKeyE"
    private const val RSA_KEY_N = "rsaKeyN"
    private const val RSA_KEY_ISSUE_TIME = "rsaKeyIssueTime"
    private const val KEY_SENDING_NOW = "keySendingNow"
    private const val KEY_SENDING_DONE = "keySendingDone"
    private const val PASSKEY_SUCCEED = "passkeySucceed"
    private const val ONE_TIME_LOGIN_NUMBER = "oneTimeLoginNumber"

    /**
     * None of the properties below has a backing field. The getter loads its key with the default
     * shown (null for strings, false for flags), and the setter saves straight through.
     */
    var accountInfoResultId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_RESULT_ID, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_RESULT_ID, value)

    var accountInfoEffectiveId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_EFFECTIVE_ID, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_EFFECTIVE_ID, value)

    var accountInfoNaverFullId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_NAVER_FULL_ID, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_NAVER_FULL_ID, value)

    var accountInfoIsJunior: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_JUNIOR, false)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_IS_JUNIOR, value)

    var accountInfoIsAdult: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_ADULT, false)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_IS_ADULT, value)

    var accountInfoIsRealName: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_REAL_NAME, false)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_IS_REAL_NAME, value)

    var accountInfoIsNbpTerms: Boolean
        get() = NidPreferenceManager.load(ACCOUNT_INFO_IS_NBP_TERMS, false)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_IS_NBP_TERMS, value)

    var accountInfoBirthday: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_BIRTHDAY, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_BIRTHDAY, value)

    var accountInfoMe2dayId: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_ME2DAY_ID, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_ME2DAY_ID, value)

    var accountInfoPrivateSign: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_PRIVATE_SIGN, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_PRIVATE_SIGN, value)

    var accountInfoIdType: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_ID_TYPE, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_ID_TYPE, value)

    var accountInfoIdNo: String?
        get() = NidPreferenceManager.load(ACCOUNT_INFO_ID_NO, null as String?)
        set(value) = NidPreferenceManager.save(ACCOUNT_INFO_ID_NO, value)

    var loginResultInfoResultCode: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_RESULT_CODE, null as String?)
        set(value) = NidPreferenceManager.save(LOGIN_RESULT_INFO_RESULT_CODE, value)

    /**
     * The server and device timestamps are kept as the strings they came in as; nothing in this
     * object parses them.
     */
    var loginResultInfoServerTimestamp: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_SERVER_TIMESTAMP, null as String?)
        set(value) = NidPreferenceManager.save(LOGIN_RESULT_INFO_SERVER_TIMESTAMP, value)

    var loginResultInfoDeviceTimestamp: String?
        get() = NidPreferenceManager.load(LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, null as String?)
        set(value) = NidPreferenceManager.save(LOGIN_RESULT_INFO_DEVICE_TIMESTAMP, value)

    /**
     * The stored login as a LoginResult; null when no login is stored.
     */
    val loginResult: LoginResult?
        get() {
            // Only the result code decides whether a login counts as stored; the other fields can
            // still be null or their default even when an object is returned.
            val code = loginResultInfoResultCode ?: return null
            return LoginResult().apply {
                // Both setters store the code as the enum's name, which this fromString call reads
                // back.
                mLoginResultInfo.setResultCode(LoginResult.LoginResultType.fromString(code))
                mLoginResultInfo.mServerTimestamp = loginResultInfoServerTimestamp
                mLoginResultInfo.mDeviceTimestamp = loginResultInfoDeviceTimestamp
                mAccountInfo.mResultId = accountInfoResultId
                mAccountInfo.mEffectiveId = accountInfoEffectiveId
                mAccountInfo.mNaverFullId = accountInfoNaverFullId
                mAccountInfo.mIsJunior = accountInfoIsJunior
                mAccountInfo.mIsAdult = accountInfoIsAdult
                mAccountInfo.mIsRealName = accountInfoIsRealName
                mAccountInfo.mIsNbpTerms = accountInfoIsNbpTerms
                // Birthday is the only field that turns from null into an empty string here.
                mAccountInfo.mBirthday = accountInfoBirthday.orEmpty()
                mAccountInfo.mMe2dayId = accountInfoMe2dayId
                mAccountInfo.mPrivateSign = accountInfoPrivateSign
                mAccountInfo.mIdType = accountInfoIdType
                mAccountInfo.mIdNo = accountInfoIdNo
            }
        }

    /**
     * Stores result as the current login; null removes the stored login.
     */
    fun setLoginResult(result: LoginResult?) {
        // The null branch removes exactly the sixteen keys that make up a stored login,
        // SAME_LOGIN_ENV included; the last-try, last-success, SSO, RSA, key-sending, passkey and
        // OTN keys stay in place.
        if (result == null) {
            listOf(
                ACCOUNT_INFO_RESULT_ID, ACCOUNT_INFO_EFFECTIVE_ID, ACCOUNT_INFO_NAVER_FULL_ID, ACCOUNT_INFO_IS_JUNIOR,
                ACCOUNT_INFO_IS_ADULT, ACCOUNT_INFO_IS_REAL_NAME, ACCOUNT_INFO_IS_NBP_TERMS, ACCOUNT_INFO_BIRTHDAY,
                ACCOUNT_INFO_ME2DAY_ID, ACCOUNT_INFO_PRIVATE_SIGN, ACCOUNT_INFO_ID_TYPE, ACCOUNT_INFO_ID_NO,
                LOGIN_RESULT_INFO_RESULT_CODE, LOGIN_RESULT_INFO_SERVER_TIMESTAMP, LOGIN_RESULT_INFO_DEVICE_TIMESTAMP,
                SAME_LOGIN_ENV,
            ).forEach { NidPreferenceManager.remove(it) }
            return
        }
        // Unlike setDorvoTecResult, this path does not write SAME_LOGIN_ENV, so isSameLoginEnv
        // keeps whatever value an earlier call left.
        val account = result.mAccountInfo
        accountInfoResultId = account.mResultId
        accountInfoEffectiveId = account.mEffectiveId
        accountInfoNaverFullId = account.mNaverFullId
        accountInfoIsJunior = account.mIsJunior
        accountInfoIsAdult = account.mIsAdult
        accountInfoIsRealName = account.mIsRealName
        accountInfoIsNbpTerms = account.mIsNbpTerms
        accountInfoBirthday = account.mBirthday
        accountInfoMe2dayId = account.mMe2dayId
        accountInfoPrivateSign = account.mPrivateSign
        accountInfoIdType = account.mIdType
        accountInfoIdNo = account.mIdNo
        // The enum's name is stored so that the fromString call in loginResult can parse it back.
        loginResultInfoResultCode = result.mLoginResultInfo.mResultCode.name
        loginResultInfoServerTimestamp = result.mLoginResultInfo.mServerTimestamp
        loginResultInfoDeviceTimestamp = result.mLoginResultInfo.mDeviceTimestamp
    }

    /**
     * Stores a login answered through the newer login API.
     */
    fun setDorvoTecResult(userInfo: UserInfo, loginInfo: DorvoTecInfo) {
        // The result id takes userInfo.id and the effective id takes userInfo.shortId, so after
        // this call loginResult's mEffectiveId holds the short form.
        accountInfoResultId = userInfo.id
        accountInfoEffectiveId = userInfo.shortId
        accountInfoNaverFullId = userInfo.fullId
        accountInfoIsJunior = userInfo.junior
        accountInfoIsAdult = userInfo.adult
        accountInfoIsRealName = userInfo.realName
        // No NBP-terms or me2day value is taken from userInfo. Removing both keys stops an earlier
        // login's values from showing up in loginResult, which then reads false and null for them.
        NidPreferenceManager.remove(ACCOUNT_INFO_IS_NBP_TERMS)
        accountInfoBirthday = userInfo.birthday
        NidPreferenceManager.remove(ACCOUNT_INFO_ME2DAY_ID)
        accountInfoPrivateSign = userInfo.privateSign
        accountInfoIdType = userInfo.idType
        accountInfoIdNo = userInfo.idNo
        loginResultInfoResultCode = loginInfo.code.name
        loginResultInfoServerTimestamp = loginInfo.serverTimestamp
        loginResultInfoDeviceTimestamp = loginInfo.deviceTimestamp
        // Of the two login setters, only this one writes the same-environment flag;
        // setLoginResult(null) clears it along with the other login keys.
        NidPreferenceManager.save(SAME_LOGIN_ENV, userInfo.isSameLoginEnv)
    }

    /** Whether the server saw the stored login come from the same environment as before. */
    fun isSameLoginEnv(): Boolean = NidPreferenceManager.load(SAME_LOGIN_ENV, false)

    /**
     * When no attempt has been recorded, fromString receives null, and what comes back depends on
     * LoginType.
     */
    val lastTryLoginType: LoginType
        get() = LoginType.fromString(NidPreferenceManager.load(LAST_TRY_LOGIN_TYPE, null as String?))

    fun setLastTryLoginType(type: LoginType) {
        NidPreferenceManager.save(LAST_TRY_LOGIN_TYPE, type.name)
    }

    val lastTryLoginId: String?
        get() = NidPreferenceManager.load(LAST_TRY_LOGIN_ID, null as String?)

    fun setLastTryLoginId(id: String?) {
        NidPreferenceManager.save(LAST_TRY_LOGIN_ID, id)
    }

    /** Records a login attempt before it is sent. */
    fun setLastLoginData(naverFullId: String?, loginType: LoginType) {
        // The id is written before the type, and both overwrite the previous attempt; a null id is
        // passed to save unchanged.
        setLastTryLoginId(naverFullId)
        setLastTryLoginType(loginType)
    }

    /**
     * This is parsed from the enum name that setLastLoginFailed writes; when nothing is stored,
     * fromString receives null.
     */
    val lastLoginFailed: LoginFailType
        get() = LoginFailType.fromString(NidPreferenceManager.load(LAST_LOGIN_FAILED, null as String?))

    fun setLastLoginFailed(type: LoginFailType) {
        NidPreferenceManager.save(LAST_LOGIN_FAILED, type.name)
    }

    /**
     * This is a plain flag; neither login setter nor setLoginResult(null) touches it.
     */
    var needSSOLogin: Boolean
        get() = NidPreferenceManager.load(NEED_SSO_LOGIN, false)
        set(value) = NidPreferenceManager.save(NEED_SSO_LOGIN, value)

    /**
     * This is kept apart from the account keys, so setLoginResult(null) leaves the last successful
     * id in place.
     */
    var lastLoginSuccessId: String?
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_ID, null as String?)
        set(value) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_ID, value)

    /** Epoch seconds of the last successful login. */
    var lastLoginSuccessTimestamp: Long
        get() = NidPreferenceManager.load(LAST_LOGIN_SUCCESS_TIMESTAMP, 0L)
        set(value) = NidPreferenceManager.save(LAST_LOGIN_SUCCESS_TIMESTAMP, value)

    /** Epoch seconds of the last cookie refresh request. */
    var lastReqRefreshTime: Long
        get() = NidPreferenceManager.load(LAST_REQ_REFRESH_TIME, 0L)
        set(value) = NidPreferenceManager.save(LAST_REQ_REFRESH_TIME, value)

    /**
     * These are the simple-login ids that were tried and that succeeded last; like the other
     * last-* keys, setLoginResult(null) does not clear them.
     */
    var lastTrySimpleId: String?
        get() = NidPreferenceManager.load(LAST_TRY_SIMPLE_ID, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_SIMPLE_ID, value)

    var lastSuccessSimpleId: String?
        get() = NidPreferenceManager.load(LAST_SUCCESS_SIMPLE_ID, null as String?)
        set(value) = NidPreferenceManager.save(LAST_SUCCESS_SIMPLE_ID, value)

    /** The login server's RSA key; its parts are empty until the server sent one. */
    val rsaKey: RsaPublicKey
        get() = RsaPublicKey(
            NidPreferenceManager.load(RSA_KEY_N, null as String?).orEmpty(),
            NidPreferenceManager.load(RSA_KEY_E, null as String?).orEmpty(),
            NidPreferenceManager.load(RSA_KEY_NAME, null as String?).orEmpty(),
        )

    /** Epoch seconds when the stored RSA key was issued; 0 when none is stored. */
    val rsaKeyIssueTime: Long
        get() = NidPreferenceManager.load(RSA_KEY_ISSUE_TIME, 0L)

    /**
     * The parameters come as name, e, n, while rsaKey builds RsaPublicKey from n, e, name; keep
     * the two in step when changing either. The issue time is saved in the same call, so
     * rsaKeyIssueTime refers to the same key.
     */
    fun setRSAKey(keyName: String, e: String, n: String, issueTime: Long) {
        NidPreferenceManager.save(RSA_KEY_NAME, keyName)
        NidPreferenceManager.save(RSA_KEY_E, e)
        NidPreferenceManager.save(RSA_KEY_N, n)
        NidPreferenceManager.save(RSA_KEY_ISSUE_TIME, issueTime)
    }

    /** The key being sent to the server for this installation, until the server confirmed it. */
    val keySendingNow: String?
        get() = NidPreferenceManager.load(KEY_SENDING_NOW, null as String?)

    /**
     * This writes only the pending key; setKeySendingDone saves under its own name and does not
     * clear this one.
     */
    fun setKeySendingNow(key: String?) {
        NidPreferenceManager.save(KEY_SENDING_NOW, key)
    }

    fun setKeySendingDone(key: String?) {
        NidPreferenceManager.save(KEY_SENDING_DONE, key)
    }

    /**
     * This stays false until setPasskeySucceed(true) is called, because load falls back to false.
     */
    fun isPasskeySucceed(): Boolean = NidPreferenceManager.load(PASSKEY_SUCCEED, false)

    fun setPasskeySucceed(isSuccess: Boolean) {
        NidPreferenceManager.save(PASSKEY_SUCCEED, isSuccess)
    }

    /** The last one-time login number fetched, or null when none is kept (or it can't be read). */
    fun getOtn(): OneTimeLoginNumber? {
        // A null value, an empty string, or a string that makes the OneTimeLoginNumber constructor
        // throw all give null, so callers handle a single no-number case.
        val stored = NidPreferenceManager.load(ONE_TIME_LOGIN_NUMBER, null as String?)
        if (stored.isNullOrEmpty()) return null
        return runCatching { OneTimeLoginNumber(stored) }.getOrNull()
    }

    /** Keeps otn (in its pipe-delimited form) until [removeOtn] or the next save. */
    fun saveOtn(otn: OneTimeLoginNumber) {
        // The number is saved in the pipe-delimited form that getOtn hands to the
        // OneTimeLoginNumber(String) constructor. Changing the format on one side only can make
        // getOtn fall back to null.
        NidPreferenceManager.save(ONE_TIME_LOGIN_NUMBER, otn.toPipeDelimitedString())
    }

    /**
     * After the key is removed, getOtn returns null until the next saveOtn.
     */
    fun removeOtn() {
        NidPreferenceManager.remove(ONE_TIME_LOGIN_NUMBER)
    }

    /**
     * Moves preferences kept by older versions into the current store, then tells callback.
     */
    fun checkNeedMigration(callback: NaverLoginSdk.MigrationCallback?) {
        // migration() is called before onFinish, and a null callback just skips the notice.
        NidPreferenceManager.migration()
        callback?.onFinish()
    }
}
