/*
 * Removes a saved account from the simple login screen. It shows progress, calls
 * NidAccountManager.removeAccount on the IO dispatcher and passes two result callbacks: one reads
 * a Boolean future, the other a Bundle future. Each callback stores a success flag in a
 * Ref.BooleanRef that starts false and logs any exception. It then launches on the main dispatcher
 * to refresh the views and finish the flow, so any result that cannot be read counts as a failed
 * removal.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.navercorp.nid.login.R

/**
 * Removes the account with the given id from the Android
 * [android.accounts.AccountManager] on the IO dispatcher.
 *
 * Both removal callbacks switch back to the main thread to refresh the
 * views, hide the progress, show a toast on failure and, if requested,
 * request a logout.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.accountRemovalFlow(
    activity: NidSimpleLoginActivity,
    clearLoggedInCookie: Boolean,
    commonId: String?,
) {
    // Runs in the caller's context before the IO switch, so the progress is already visible while
    // removal runs; only the callbacks hide it.
    activity.showProgress(R.string.removing_account_progress)

    withContext(Dispatchers.IO) {
        NidAccountManager.removeAccount(
            activity,
            commonId,
            true,
            { result: AccountManagerFuture<Boolean>? ->
                val booleanRef = Ref.BooleanRef()
                var exception: Throwable? = null

                try {
                    // A null future or a failing getResult throws here, so the flag stays false
                    // and the user sees the failure toast.
                    val r = result!!.result
                    booleanRef.element = r
                } catch (t: Throwable) {
                    exception = t
                }

                // Only Exceptions are logged; other Throwables are caught without a log line but
                // still leave the flag false.
                if (exception is Exception) {
                    NidLog.w("NidSimpleLoginActivity", exception)
                }

                // This new scope on Dispatchers.Main is not tied to the caller's scope, so
                // cancelling the caller does not cancel the UI update.
                val mainDispatcherScope =
                    CoroutineScope(
                        Dispatchers.Main,
                    )
                // Update the UI on the main thread, then request a logout if asked to
                mainDispatcherScope.launch {
                    activity.updateView()
                    activity.hideProgress()

                    if (!booleanRef.element) {
                        NidAppContext.toast(R.string.remove_account_failed)
                    }

                    // The cookies are read when this coroutine runs, after removal, and the logout
                    // is requested whether or not the removal succeeded.
                    if (clearLoggedInCookie) {
                        NaverLoginConnection.requestLogout(
                            activity,
                            NidCookieManager.getInstance().getAllNidCookie(),
                            commonId,
                            false,
                            true,
                            null,
                            null,
                        )
                    }
                }
            },
            { result: AccountManagerFuture<Bundle>? ->
                val booleanRef = Ref.BooleanRef()
                var exception: Throwable? = null

                try {
                    val bundle = result!!.result as Bundle

                    // This is the standard AccountManager boolean result key; a Bundle without it,
                    // such as an empty one, leaves the flag false and leads to the failure toast.
                    if (bundle.containsKey("booleanResult")) {
                        booleanRef.element = bundle.getBoolean("booleanResult")
                    }
                } catch (t: Throwable) {
                    exception = t
                }

                if (exception is Exception) {
                    NidLog.w("NidSimpleLoginActivity", exception)
                }

                val mainDispatcherScope =
                    CoroutineScope(
                        Dispatchers.Main,
                    )
                // Update the UI on the main thread, then request a logout if asked to
                mainDispatcherScope.launch {
                    activity.updateView()
                    activity.hideProgress()

                    if (!booleanRef.element) {
                        NidAppContext.toast(R.string.remove_account_failed)
                    }

                    if (clearLoggedInCookie) {
                        NaverLoginConnection.requestLogout(
                            activity,
                            NidCookieManager.getInstance().getAllNidCookie(),
                            commonId,
                            false,
                            true,
                            null,
                            null,
                        )
                    }
                }
            },
            null,
        )
    }
}
