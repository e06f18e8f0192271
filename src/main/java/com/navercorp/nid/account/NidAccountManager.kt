package com.navercorp.nid.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager
import nid.callback.AccountConstants

/**
 * The ids kept for simple login, stored as accounts of [AccountConstants.ACCOUNT_TYPE] in the
 * system account store. Each account holds the OAuth token issued at its last ID/password login,
 * the token secret and when the token was issued.
 */
@Keep
object NidAccountManager {
    private const val TAG = "NidAccountManager"

    /** How many ids simple login keeps. */
    const val MAX_ACCOUNT_COUNT = 3

    private val accountManager: AccountManager
        get() = AccountManager.get(NidAppContext.ctx)

    private fun accountOf(id: String): Account = Account(id, AccountConstants.ACCOUNT_TYPE)

    private fun findAccount(id: String?): Account? {
        if (id.isNullOrEmpty()) return null
        return accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE).firstOrNull { it.name == id }
    }

    @JvmStatic
    fun init() {
        NidLog.d(TAG, "init() | accounts : ${getAccountCount()}")
    }

    /** The stored ids, newest last; empty when the store cannot be read. */
    @JvmStatic
    fun getAccountList(): ArrayList<String> = readAccountList() ?: arrayListOf()

    /** The ids in the account store; null when the store can't be read. */
    private fun readAccountList(): ArrayList<String>? = runCatching {
        ArrayList(accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE).map { it.name })
    }.onFailure { NidLog.w(TAG, it) }.getOrNull()

    @JvmStatic
    fun getAccountCount(): Int = getAccountList().size

    @JvmStatic
    fun getToken(id: String?): String? {
        val account = findAccount(id) ?: return null
        return accountManager.peekAuthToken(account, AccountConstants.AUTH_TOKEN_TYPE)
    }

    @JvmStatic
    fun getTokenSecret(id: String?): String? {
        val account = findAccount(id) ?: return null
        return accountManager.getUserData(account, AccountConstants.KEY_TOKEN_SECRET)
    }

    @JvmStatic
    fun isValidToken(id: String?): Boolean = !getToken(id).isNullOrEmpty() && !getTokenSecret(id).isNullOrEmpty()

    /** When the token of id was issued, in epoch seconds; 0 when unknown. */
    @JvmStatic
    fun getTokenCreatedTimeStamp(id: String?): Long {
        val account = findAccount(id) ?: return 0L
        return accountManager.getUserData(account, AccountConstants.KEY_TOKEN_CREATED)?.toLongOrNull() ?: 0L
    }

    /** Forgets the token of id; the id itself stays in the list. */
    @JvmStatic
    fun invalidateToken(id: String?) {
        val account = findAccount(id) ?: return
        val token = accountManager.peekAuthToken(account, AccountConstants.AUTH_TOKEN_TYPE)
        if (token != null) {
            accountManager.invalidateAuthToken(AccountConstants.ACCOUNT_TYPE, token)
        }
        accountManager.setAuthToken(account, AccountConstants.AUTH_TOKEN_TYPE, null)
        accountManager.setUserData(account, AccountConstants.KEY_TOKEN_SECRET, null)
    }

    /**
     * Stores the token of id, adding the account when it is new. Throws SecurityException when
     * another app owns the account type.
     */
    @JvmStatic
    fun setAccountOnManager(context: Context, id: String, token: String, tokenSecret: String) {
        val account = accountOf(id)
        if (findAccount(id) == null) {
            accountManager.addAccountExplicitly(account, null, null)
        }
        accountManager.setAuthToken(account, AccountConstants.AUTH_TOKEN_TYPE, token)
        accountManager.setUserData(account, AccountConstants.KEY_TOKEN_SECRET, tokenSecret)
        accountManager.setUserData(account, AccountConstants.KEY_TOKEN_CREATED, (System.currentTimeMillis() / 1000).toString())
        accountManager.setUserData(account, AccountConstants.KEY_OWNER_PACKAGE, context.packageName)
    }

    /**
     * Removes id from simple login. When it is the id logged in (isLoginId), the login ends too.
     */
    @JvmStatic
    fun removeAccount(context: Context, id: String, isLoginId: Boolean) {
        val account = findAccount(id)
        if (account != null) {
            accountManager.removeAccountExplicitly(account)
        }
        if (isLoginId && NidCookieManager.getInstance().isExistNidCookie()) {
            NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().getAllNidCookie(), id, false, true, null, null)
        }
    }

    /**
     * Removes id through the account manager, which reports the outcome to bundleCallback (API 22
     * and later) or booleanCallback; the caller takes care of logging out.
     */
    @JvmStatic
    fun removeAccount(
        context: Context,
        id: String?,
        isLoginId: Boolean,
        booleanCallback: AccountManagerCallback<Boolean>?,
        bundleCallback: AccountManagerCallback<Bundle>?,
        handler: Handler?,
    ) {
        val account = findAccount(id) ?: Account(id, AccountConstants.ACCOUNT_TYPE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccount(account, context as? Activity, bundleCallback, handler)
        } else {
            @Suppress("DEPRECATION")
            accountManager.removeAccount(account, booleanCallback, handler)
        }
    }

    /** The id to log in with on single sign-on: the newest id with a usable token. */
    @JvmStatic
    fun getSSOAccountId(): String? = getAccountList().lastOrNull { isValidToken(it) }

    /** An id already in the list can always log in again; a new one only below the limit. */
    @JvmStatic
    @JvmOverloads
    fun isAbleAddingSimpleLoginAccount(context: Context, id: String? = null): Boolean {
        val list = readAccountList() ?: return false
        if (id != null && list.contains(id)) return true
        return list.size < MAX_ACCOUNT_COUNT
    }

    /** Simple login is only offered when an installed app declares the account type. */
    @JvmStatic
    fun isSimpleLoginVerified(context: Context): Boolean = getAuthenticatorPackageName(context) != null

    @JvmStatic
    fun getAuthenticatorPackageName(context: Context): String? =
        AccountManager.get(context).authenticatorTypes.firstOrNull { it.type == AccountConstants.ACCOUNT_TYPE }?.packageName

    /** Label of the app that owns the accounts, or of this app when none does. */
    @JvmStatic
    fun getAuthenticatorAppName(context: Context): String {
        val packageName = getAuthenticatorPackageName(context) ?: context.packageName
        val pm = context.packageManager
        return runCatching { pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString() }.getOrDefault(packageName)
    }

    /** False when the owning app is installed on external storage, where the store may vanish. */
    @JvmStatic
    fun isAnyAuthenticatorOnInternalMem(context: Context): Boolean {
        val packageName = getAuthenticatorPackageName(context) ?: return false
        return try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            info.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** True when id was stored by another app than this one. */
    @JvmStatic
    fun isSharedLoginId(id: String?): Boolean {
        val account = findAccount(id) ?: return false
        val owner = accountManager.getUserData(account, AccountConstants.KEY_OWNER_PACKAGE) ?: return false
        return owner != NidAppContext.ctx.packageName
    }

    /**
     * Records whether id is a confident (protected) id. The service code is the one the server
     * reported for it.
     */
    @JvmStatic
    fun setHasConfidentId(
        context: Context,
        uniqId: String,
        hasConfidentId: Boolean,
        serviceProviderCode: String?,
        shouldNotifyAccountStateChanged: Boolean,
    ) {
        val account = findAccount(uniqId) ?: return
        val value = if (hasConfidentId) serviceProviderCode ?: "y" else "n"
        AccountManager.get(context).setUserData(account, AccountConstants.KEY_CONFIDENT_ID, value)
        NidLog.d(TAG, "setHasConfidentId() | notify : $shouldNotifyAccountStateChanged")
    }

    /** Records the confident-id flag ("y"/"n") of several ids at once. */
    @JvmStatic
    fun setHasConfidentId(context: Context, confidentIdMap: HashMap<String, String>) {
        confidentIdMap.forEach { (id, flag) ->
            val account = findAccount(id) ?: return@forEach
            AccountManager.get(context).setUserData(account, AccountConstants.KEY_CONFIDENT_ID, flag)
        }
    }

    @JvmStatic
    fun hasConfidentId(): Boolean = getAccountList().any { id ->
        val flag = findAccount(id)?.let { accountManager.getUserData(it, AccountConstants.KEY_CONFIDENT_ID) }
        flag != null && flag != "n"
    }

    /** True when the token of id was restored from a backup instead of issued on this device. */
    @JvmStatic
    fun isRestoredBST(id: String): Boolean {
        val account = findAccount(id) ?: return false
        return accountManager.getUserData(account, AccountConstants.KEY_RESTORED_BST) == "true"
    }

    @JvmStatic
    fun setAgreedUreConsent(id: String, key: String, value: String) {
        val account = findAccount(id) ?: return
        accountManager.setUserData(account, key, value)
    }

    @JvmStatic
    fun isAgreedUreConsent(id: String, key: String): Boolean {
        val account = findAccount(id) ?: return false
        return accountManager.getUserData(account, key) == "true"
    }
}
