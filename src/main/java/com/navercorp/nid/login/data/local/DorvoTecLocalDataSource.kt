/*
 * Removes one account of the SDK's account type from the Android AccountManager, either removing
 * it immediately or going through the removeAccount future and waiting for its result off the
 * calling thread.
 */
package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import nid.callback.AccountConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DorvoTecLocalDataSource {

    suspend fun removeAccount(accountName: String) {
        val context = NidAppContext.ctx
        val authenticatorPackageName =
            NidAccountManager.getAuthenticatorPackageName(context)
        // True only when AppUtil's application name equals the authenticator package name reported
        // by NidAccountManager.
        val isMyAuthenticatorApp = (AppUtil.getApplicationName(context) == authenticatorPackageName)
        val accountManager = AccountManager.get(context)
        val account = Account(accountName, AccountConstants.ACCOUNT_TYPE)

        // The explicit path runs only when both conditions hold: battery optimization is on and
        // this app is not the authenticator; every other case takes the future path.
        if (NidSystemInfo.isBatteryOptimization() && !isMyAuthenticatorApp) {
            // Under battery optimization, remove the account directly instead of waiting on a future
            accountManager.removeAccountExplicitly(account)
            return
        } else {
            val accountManagerFuture: AccountManagerFuture<Bundle?> =
                accountManager.removeAccount(account, null, null, null)
            // getResult() blocks, so it runs off the caller's thread
            val result = withContext(Dispatchers.IO) { accountManagerFuture.result }
            // The result bundle is only logged; the caller gets nothing back on either path.
            NidLog.d("DorvoTecLocalDataSource", "result : $result")
        }
    }
}
