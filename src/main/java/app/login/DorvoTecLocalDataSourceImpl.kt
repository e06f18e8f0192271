/*
 * Implements LoginSessionStore by mapping each operation onto stored preference fields or
 * account-manager calls. Most methods are a single read or write, and what each one stores is set
 * by its body, not by its name. For example, logout blanks the stored RSA key, and removeSession
 * only records an id. fetchAccountInfo is the only suspending method: it removes the system
 * account for an id and waits for the result off the caller's thread. saveOAuthToken swallows
 * every failure.
 */
package app.login

import android.accounts.Account
import android.accounts.AccountManager
import app.nid.DorvoTecInfo
import model.RsaPublicKey as RsaKeyInfo
import app.nid.UserInfo
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.session.LoginSessionStore
import nid.callback.AccountConstants

class DorvoTecLocalDataSourceImpl : LoginSessionStore {
    companion object {
        const val TAG = "DorvoTecLocalDataSource"
    }

    override fun refreshSession() {
        // Clears the stored effective account id and nothing else.
        DorvoTecPreferenceManager.accountInfoEffectiveId = null
    }

    /**
     * A new RsaKeyInfo is built on every read, mapping publicKey, exponent and publicKeyName to
     * the constructor in that order.
     */
    override val sessionInfo: RsaKeyInfo
        get() {
            val key = DorvoTecPreferenceManager.rsaKey
            return RsaKeyInfo(key.publicKey, key.exponent, key.publicKeyName)
        }

    override fun saveRsaKey(key: String, e: String, n: String, issueTime: Long) {
        DorvoTecPreferenceManager.setRSAKey(key, e, n, issueTime)
    }

    override fun getKeyIssueTime(): Long {
        return DorvoTecPreferenceManager.rsaKeyIssueTime
    }

    override fun clearLoginState() {
        // Records the current timestamp as the last refresh-request time.
        DorvoTecPreferenceManager.lastReqRefreshTime = NidTimestamp.current()
    }

    override fun logout() {
        // Blanks all three key fields and sets the issue time to 0, so getKeyIssueTime returns 0
        // afterwards.
        DorvoTecPreferenceManager.setRSAKey("", "", "", 0L)
    }

    override fun removeSession(id: String) {
        // Stores the id as the last tried simple id.
        DorvoTecPreferenceManager.lastTrySimpleId = id
    }

    override fun setUserId(userId: String?) {
        IDPPreferenceManager.lastTryUserId = userId
    }

    override fun getAccessToken() = IDPPreferenceManager.lastTryAccessToken

    override fun setAccessToken(accessToken: String?) {
        IDPPreferenceManager.lastTryAccessToken = accessToken
    }

    /**
     * Returns the provider name written by setProviderName.
     */
    override fun getConfidentId() = IDPPreferenceManager.lastTryIdProvider

    override fun setProviderName(providerName: String) {
        IDPPreferenceManager.lastTryIdProvider = providerName
    }

    override fun getUserId() = IDPPreferenceManager.lastTryUserId

    override fun getLoginType() = DorvoTecPreferenceManager.lastTryLoginType

    override fun invalidateToken(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    override fun resetAuthState() {
        val pref = DorvoTecPreferenceManager
        // Writes only when the flag is set, so a false flag is left untouched.
        if (pref.needSSOLogin) {
            pref.needSSOLogin = false
        }
    }

    override suspend fun fetchAccountInfo(id: String) {
        val ctx = NidAppContext.ctx
        val authenticatorPackageName = NidAccountManager.getAuthenticatorPackageName(ctx)
        // True when this app's application name equals the authenticator's package name.
        val amActivity = AppUtil.getApplicationName(ctx) == authenticatorPackageName
        val accountManager: AccountManager = AccountManager.get(ctx)
        val acc = Account(id, AccountConstants.ACCOUNT_TYPE)

        // With battery optimization on and this app not the authenticator, the account is removed
        // synchronously and the asynchronous path below is skipped.
        if (NidSystemInfo.isBatteryOptimization() && !amActivity) {
            accountManager.removeAccountExplicitly(acc)
            return
        }
        // Passing null for the callback and handler returns a future, and reading its result
        // blocks. The read is therefore done on Dispatchers.IO.
        val future = accountManager.removeAccount(acc, null, null, null)
        val e = runCatching {
            withContext(Dispatchers.IO) { future.result }
        }.exceptionOrNull()
        if (e != null) {
            // runCatching also catches cancellation, so the exception is rethrown to let coroutine
            // cancellation propagate. Every other failure is only logged.
            if (e is CancellationException) {
                throw e
            }
            NidNelo.warn(TAG, """
                    removeAccount failed: ${e.message}
                """.trimIndent())
        }
    }

    override fun saveIds(effectiveId: String, confidentId: String) {
        // The last argument is true only when at least one account exists; for example, an account
        // count of 0 passes false.
        NidAccountManager.setHasConfidentId(NidAppContext.ctx, effectiveId, true,
            confidentId, NidAccountManager.getAccountCount() > 0)
    }

    override fun saveOAuthToken(id: String, token: String, tokenSecret: String) {
        val ctx = NidAppContext.ctx
        try {
            // Nothing is rethrown, so the caller returns normally whether or not the account was
            // saved.
            NidAccountManager.setAccountOnManager(ctx, id, token, tokenSecret)
        } catch (e: Throwable) {
            // Only a SecurityException shows a toast naming the authenticator app. Every other
            // failure is logged.
            if (e !is SecurityException) {
                NidNelo.warn(TAG, "saveOAuthToken failed: ${e.message}")
            }
            if (e is SecurityException) {
                // The format string receives the authenticator app name as its argument.
                val fmt = ctx.getString(R.string.X0)
                NidAppContext.toast(String.format(fmt, NidAccountManager.getAuthenticatorAppName(ctx)))
            }
        }
    }

    override fun clearAll() {
        DorvoTecPreferenceManager.accountInfoNaverFullId = null
    }

    override fun saveEffectiveId(effectiveId : String) {
        // The id and the current timestamp are written together as the last successful login.
        DorvoTecPreferenceManager.lastLoginSuccessId = effectiveId
        DorvoTecPreferenceManager.lastLoginSuccessTimestamp = NidTimestamp.current()
    }

    override fun saveConfidentIdMap(confidentIdMap: Map<String, String>) {
        // The map is copied into a new HashMap, so the caller's map itself is not handed on.
        NidAccountManager.setHasConfidentId(NidAppContext.ctx, HashMap<String, String>().apply { putAll(confidentIdMap) })
    }

    /**
     * Delegates entirely to isSameLoginEnv without looking up any account.
     */
    override fun isLoggedIn(): Boolean = DorvoTecPreferenceManager.isSameLoginEnv()

    override fun removeAccount(id: String) {
        // Records the id as the last successful simple id.
        DorvoTecPreferenceManager.lastSuccessSimpleId = id
    }

    override fun startLogin(naverFullId: String, loginType: LoginType) {
        DorvoTecPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    override fun onLoginFailed(loginFailType: LoginFailType) {
        DorvoTecPreferenceManager.setLastLoginFailed(loginFailType)
    }

    /**
     * A null list from the account manager becomes a new empty list, so callers never receive
     * null.
     */
    override fun getAccountList(): ArrayList<String> = NidAccountManager.getAccountList() ?: arrayListOf()

    override fun saveUserInfo(userInfo: UserInfo, loginInfo: DorvoTecInfo) {
        DorvoTecPreferenceManager.setDorvoTecResult(userInfo, loginInfo)
    }
}
