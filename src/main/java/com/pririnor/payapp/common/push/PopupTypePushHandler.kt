/*
 * start collects the notifier's pushes while the activity is at least started. Each push with a
 * title or message is cleared from the notifier and then shown as a two-button dialog. Pushes with
 * neither are skipped.
 */
package com.pririnor.payapp.common.push

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.firebase.fcm.CustomPushNotifier
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Shows a push that arrives while the app is open as a dialog on [activity]; confirming opens the
 * push's link. Each push is shown once.
 */
class PopupTypePushHandler(
    private val activity: FragmentActivity,
    private val scope: LifecycleCoroutineScope,
    private val customPushNotifier: CustomPushNotifier,
) {
    fun start() {
        scope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so no dialog is built on a stopped activity.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs on the lifecycle scope's main-thread dispatcher, which the dialog needs.
                customPushNotifier.data.collect { push ->
                    if (push.title.isEmpty() && push.message.isEmpty()) return@collect
                    customPushNotifier.clear()
                    show(push.title, push.message, push.link)
                }
            }
        }
    }

    /**
     * Cancel only dismisses the dialog, and so does OK when the link is empty.
     */
    private fun show(title: String, message: String, link: String) {
        Logger.debug("PopupTypePushHandler: show($title, $link)")
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (link.isNotEmpty()) {
                    // Starting a link that no installed activity handles throws; runCatching logs
                    // the failure instead of letting the click crash.
                    runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                        .onFailure { Logger.warn("PopupTypePushHandler: cannot open $link. $it") }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
