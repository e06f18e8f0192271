/*
 * Turns messages and errors into feedback for one activity. toErrorMessage maps errors to a
 * display string, which is then shown in a confirm dialog or a short snackbar. Each of these falls
 * back to a toast when the activity is gone or no anchor view was given. Only one snackbar is held
 * at a time: a new one dismisses the previous one, and each clears the held reference when it is
 * dismissed only if it is still current.
 */
package com.naver.android.techfinlib.utils

import androidx.annotation.StringRes
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.register.IncorrectRRNException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.orDefault
import com.naver.android.techfinlib.scrap.util.toDetailedString
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import logging.Logger

/**
 * Shows messages for one host activity as a dialog, snackbar or toast. Each message is first
 * logged as a text block with this notifier's tag.
 */
class UiErrorNotifier(
    val tag: String,
    val hostContext: FragmentActivity,
    val snackBarAnchorView: View?
) {
    companion object {
        private const val TAG = "UiErrorNotifier"
    }

    private val appContext: Context = hostContext.applicationContext
    /**
     * Holds the snackbar currently shown, or null. notifySnackbar replaces it and dismissSnackbar
     * clears it.
     */
    var snackbar: Snackbar? = null

    /**
     * With no hash code, this dismisses whatever snackbar is held. With a hash code, it acts only
     * on a match, so a late callback from an older snackbar cannot dismiss a newer one.
     */
    fun dismissSnackbar(snackbarHashCode: Int? = null) {
        snackbar?.let {
            if (snackbarHashCode == null || it.hashCode() == snackbarHashCode) {
                it.dismiss()
                snackbar = null
            }
        }
    }

    /**
     * Order matters here. The RRN checks run before the ScrapResultException branch, so an error
     * matched by isInvalidRrnError shows the RRN input message rather than its own
     * displayErrorMessage. Null and unrecognised errors get the common message.
     */
    private fun toErrorMessage(throwable: Throwable? = null): String = when {
        throwable == null -> appContext.getString(R.string.error_msg_common)
        throwable is IncorrectRRNException -> appContext.getString(R.string.rrn_input_error_message)
        ScrapErrorChecker.isInvalidRrnError(throwable) -> appContext.getString(R.string.rrn_input_error_message)
        throwable is ScrapResultException -> throwable.displayErrorMessage
        else -> appContext.getString(R.string.error_msg_common)
    }

    fun notifyByDialogRes(@StringRes msgResId: Int, logDesc: String? = null, confirmAction: () -> Unit = {}) {
        val message = hostContext.getString(msgResId)
        notifyByDialog(message, logDesc, confirmAction)
    }

    /**
     * Shows a non-cancelable dialog with one button, titled with the message. If the activity is
     * gone, a toast appears instead and confirmAction never runs.
     */
    fun notifyByDialog(message: CharSequence, logDesc: String? = null, confirmAction: () -> Unit = {}) {
        logMessage(message, logDesc)
        when {
            hostContext.isActivityGone() -> showToast(message)
            else -> TechfinAlertDialog(hostContext)
                .setTitle(message)
                .setPositiveButton(R.string.confirm_text) { _, _ ->
                    confirmAction()
                }
                .setCancelable(false)
                .show()
        }
    }

    fun notifyByDialogError(throwable: Throwable, logDesc: String? = null, confirmAction: () -> Unit = {}) {
        // The logged description is logDesc passed through orDefault, followed by the throwable's
        // detailed text. The user sees only the mapped message.
        var description = logDesc.orDefault("\n")
        description += throwable.toDetailedString()
        notifyByDialog(toErrorMessage(throwable), description, confirmAction)
    }

    /**
     * Unlike notifyByDialog, this neither logs nor checks whether the activity is gone. The cancel
     * button runs nothing, and the confirm label falls back to the common confirm text.
     */
    fun notifyByDialogEx(title: CharSequence = "", message: CharSequence, confirmAction: () -> Unit = {}, confirmText: CharSequence? = null) {
        TechfinAlertDialog(hostContext)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel_text) { _, _ -> }
            .setPositiveButton(confirmText ?: hostContext.getString(R.string.confirm_text)) { _, _ ->
                confirmAction()
            }
            .setCancelable(false)
            .show()
    }

    fun notifySnackbarRes(@StringRes msgResId: Int, logDesc: String? = null) {
        val message = hostContext.getString(msgResId)
        notifySnackbar(message, logDesc)
    }

    fun notifySnackbar(message: CharSequence, logDesc: String? = null) {
        logMessage(message, logDesc)
        snackBarAnchorView?.let { anchorView ->
            dismissSnackbar()
            snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).apply {
                setActionTextColor(ContextCompat.getColor(appContext, R.color.snackbar_action_text))
                setTextColor(ContextCompat.getColor(appContext, R.color.snackbar_text))
                // Lets longer messages wrap to as many as five lines.
                view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
                val snackbarHashCode = hashCode()
                // Only clear the held reference if it still points at this snackbar
                addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        dismissSnackbar(snackbarHashCode)
                    }
                })
            }
            snackbar?.show()
        } ?: run {
            showToast(message)
        }
    }

    /**
     * Unlike notifyByDialogError, this does not add the throwable's details to the logged
     * description.
     */
    fun notifySnackbarError(throwable: Throwable, logDesc: String? = null) {
        notifySnackbar(toErrorMessage(throwable), logDesc)
    }

    private fun showToast(message: CharSequence) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes three lines: UiErrorNotifier(tag), then Message, then Description. The description
     * reads null when none was given.
     */
    private fun logMessage(message: CharSequence, logDesc: String? = null) {
        Logger.logInfo(buildString {
            appendLine("$TAG($tag)")
            append("Message : ").appendLine(message)
            append("Description : ").append(logDesc)
        })
    }

}
