/*
 * Removes an account while a progress message is shown, and afterwards either logs out or
 * refreshes the activity. The account manager answers through one of two callbacks: one carries a
 * Boolean and the other a result Bundle. Each callback reads its success flag and then switches to
 * the main dispatcher. There it hides the progress, toasts on failure, and then either sends a
 * logout request through a DorvoTecInfoCallBack or calls onLoginInfoChanged. The logout flag and
 * account name given at construction decide which of the two happens.
 */
package com.navercorp.nid.login.info

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.navercorp.nid.login.R

class ShowProgressAndRemoveAccountLambda(
    private val activity: DorvoTecInfoActivity,
    private val logout: Boolean,
    private val accountName: String
) {
    /**
     * Must run inside a coroutine. Progress is shown before the removal starts, and only the
     * result handlers below hide it again.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.showProgress(R.string.progressMessage)

        // A single callback instance is shared by both handlers, so a logout always reports back
        // to this activity.
        val loginCallBack = DorvoTecInfoCallBack(activity)

        // The account manager reports the removal either as a Boolean or as a result Bundle
        val removeAccountBooleanCallback = AccountManagerCallback<Boolean> {
            onRemoveAccountResult(scope, activity, logout, accountName, loginCallBack, it)
        }

        val removeAccountBundleCallback = AccountManagerCallback<Bundle> {
            onRemoveAccountBundleResult(scope, activity, logout, accountName, loginCallBack, it)
        }

        // The removal request is issued on the IO dispatcher, and the handlers later move to the
        // main dispatcher themselves before touching the UI.
        withContext(Dispatchers.IO) {
            NidAccountManager.removeAccount(
                activity,
                accountName,
                true,
                removeAccountBooleanCallback,
                removeAccountBundleCallback,
                null
            )
        }
    }

    companion object {
        private fun onRemoveAccountResult(
            scope: CoroutineScope,
            activity: DorvoTecInfoActivity,
            logout: Boolean,
            accountName: String,
            loginCallBack: DorvoTecInfoCallBack,
            it: AccountManagerFuture<*>
        ) {
            // Starts as false, so a failed read of the future, such as a cancellation or a result
            // that is not a Boolean, counts as a failed removal.
            var result = false
            try {
                result = it.result as Boolean
            } catch (e: Throwable) {
                // Only Exceptions are logged, but any caught Throwable leaves result false.
                if (e is Exception) {
                    NidLog.w("DorvoTecInfoActivity", e)
                }
            }

            // UI work is launched in a new main-dispatcher scope, because the account manager
            // callback may run on another thread.
            CoroutineScope(Dispatchers.Main).launch {
                activity.hideProgress()
                // A failed removal only adds this toast. The logout or refresh below still runs.
                if (!result) {
                    NidAppContext.toast(R.string.removeAccountFailed)
                }

                // With logout set, the request carries all current NID cookies and the account
                // name, and the shared callback later toasts and refreshes the activity.
                if (logout) {
                    NaverLoginConnection.requestLogout(
                        activity,
                        NidCookieManager.getInstance().allNidCookie,
                        accountName,
                        false,
                        true,
                        loginCallBack,
                        null
                    )
                } else {
                    activity.onLoginInfoChanged()
                }
            }
        }

        private fun onRemoveAccountBundleResult(
            scope: CoroutineScope,
            activity: DorvoTecInfoActivity,
            logout: Boolean,
            accountName: String,
            loginCallBack: DorvoTecInfoCallBack,
            futureBundle: AccountManagerFuture<*>
        ) {
            var result = false
            try {
                val bundle = futureBundle.result as Bundle
                // A bundle without KEY_BOOLEAN_RESULT leaves result false and is reported as a
                // failed removal.
                if (bundle.containsKey(AccountManager.KEY_BOOLEAN_RESULT)) {
                    result = bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
                }
            } catch (e: Throwable) {
                if (e is Exception) {
                    NidLog.w("DorvoTecInfoActivity", e)
                }
            }

            // From here the steps match onRemoveAccountResult, so both result shapes end the same
            // way.
            CoroutineScope(Dispatchers.Main).launch {
                activity.hideProgress()
                if (!result) {
                    NidAppContext.toast(R.string.removeAccountFailed)
                }

                if (logout) {
                    NaverLoginConnection.requestLogout(
                        activity,
                        NidCookieManager.getInstance().allNidCookie,
                        accountName,
                        false,
                        true,
                        loginCallBack,
                        null
                    )
                } else {
                    activity.onLoginInfoChanged()
                }
            }
        }
    }
}
