/*
 * Answers logout dialog events by launching coroutines on the main dispatcher. Confirm, account
 * selection and the logout click each build a block from the logout callback, the context and the
 * session key. Only account selection also receives the login manager. Cancel starts nothing, and
 * the scopes are not kept, so nothing here can later cancel a launched job.
 */
package app.dorvotec.glue

import android.content.Context

import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.f_2
import com.navercorp.nid.login.h_2
import com.navercorp.nid.login.j_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import login.logout.LogoutDialog

// Each event starts its prepared coroutine block on a fresh scope.
@Suppress("UNCHECKED_CAST")
internal class LogoutEventHandler(
    private val logoutCallback: LogoutEventCallback,
    private val activity: Context,
    private val sessionKey: String,
    private val loginManager: DorvoTecManager
) : LogoutDialog.Listener {
    override fun onCancel() {

    }

    override fun onConfirm() {
        CoroutineScope(Dispatchers.Main).launch(
            block = f_2(logoutCallback, activity, sessionKey, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onAccountSelected() {
        CoroutineScope(Dispatchers.Main).launch(
            block = h_2(logoutCallback, activity, sessionKey, loginManager, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onClickLogout() {
        CoroutineScope(Dispatchers.Main).launch(
            block = j_2(logoutCallback, activity, sessionKey, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
