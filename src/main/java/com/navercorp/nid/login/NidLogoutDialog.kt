/*
 * Asks the user to confirm logging out naverFullId in a popup titled with that id. Only the
 * positive button calls manager.logout, with callback passed through, and that call runs on a
 * background task.
 */
package com.navercorp.nid.login

import android.content.Context
import androidx.annotation.Keep
import com.navercorp.nid.login.api.NaverConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.popup.NaverCommonPopup

/**
 * Asks whether to log naverFullId out; on logout the request runs in the background and
 * callback hears it.
 */
@Keep
internal class NidLogoutDialog(
    private val context: Context,
    private val callback: LogoutEventCallback?,
    private val naverFullId: String?,
    private val manager: DorvoTecManager,
) {
    /**
     * Cancel starts no request.
     */
    fun show() {
        val message = context.getString(R.string.logout_message)
        NaverCommonPopup.Builder(context)
            .setTitle(naverFullId.orEmpty())
            .setMessage(message)
            .setPositiveButton(R.string.logout) { _, _ ->
                val task = NaverConnection.AsyncBuilder<Unit>().build { manager.logout(context, callback) }
                // The call blocks, so it goes through an AsyncTask to keep it off the main thread;
                // the dialog neither waits for it nor keeps the task.
                task.execute()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }
}
