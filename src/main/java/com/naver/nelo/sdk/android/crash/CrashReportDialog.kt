/*
 * An Activity that reads a crash record from its launching intent and asks the user, through an
 * alert dialog, whether to send it. onCreate initializes the logger SDK, builds the dialog,
 * cancels a pending notification and routes both buttons and dialog cancellation to onClick.
 * Confirming queues every log and then waits for the crash flush, while declining deletes
 * native-crash files. After either choice the crash timestamp is saved and the activity finishes.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import app.flush.LogFlusher
import app.logging.logError
import app.logging.logInfo
import crash.BrokenInfo
import device.dp2px
import device.getLogger
import device.isWatchDevice
import device.saveLastCrashTimestamp
import java.io.File
import java.util.Date

class CrashReportDialog : Activity(), DialogInterface.OnClickListener {
    /**
     * Filled in onCreate from the "BROKEN_INFO" intent extra; if the extra is missing it stays
     * null, and both sending and cancelling then do nothing.
     */
    var brokenInfo: BrokenInfo? = null
    var alertDialog: AlertDialog? = null

    /**
     * The outer padded vertical layout holds a ScrollView with weight 1, which holds an inner
     * layout wrapping the message text, so long crash messages scroll inside the dialog; the inner
     * layout exists because a ScrollView takes a single child.
     */
    fun createContentView(): View {
        // text view showing the crash message
        val echoTextView = TextView(this)
        brokenInfo?.let { echoTextView.text = it.message }
        val contentViewWrapper = LinearLayout(this).also {
            it.orientation = LinearLayout.VERTICAL
            // 10dp on each side, converted to pixels for the current screen density.
            it.setPadding(
                this.dp2px(10f),
                this.dp2px(10f),
                this.dp2px(10f),
                this.dp2px(10f)
            )
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
        val scrollView = ScrollView(this).also {
            contentViewWrapper.addView(
                it,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f

                )
            )
        }
        val contentViewWrapper1 = LinearLayout(this).also {
            it.orientation = LinearLayout.VERTICAL
            scrollView.addView(it)
        }
        contentViewWrapper1.addView(echoTextView)
        return contentViewWrapper
    }

    /**
     * Removes any notification shown under this fixed id so it does not linger once the dialog is
     * up.
     */
    fun cancelNotification() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(666)
    }

    /**
     * Deletes the on-disk files of NATIVE_CRASH logs only; other log types are left alone. Errors
     * are logged and swallowed so onClick can still finish the activity.
     */
    fun cancelSendCrash() {
        try {
            brokenInfo?.let{
                it.logs.forEach { currentLog ->
                    if (currentLog.logType == LogType.NATIVE_CRASH) {
                        File(currentLog.fileAttribute!!.filePath).delete()
                    }
                }
            }
        } catch (e: Throwable) {
            logError(getLogger() ,"CrashReportDialog cancelSendCrash error", e)
        }
    }

    fun initSdk() {
        AppLogger.initialize(applicationContext)
    }

    /**
     * Every log is queued with LogFlusher first, and only then is sendCrashAndWait called, so the
     * flush covers all of them.
     */
    fun sendCrash() {
        try {
            brokenInfo?.let{
                it.logs.forEach { currentLog: Log ->
                    LogFlusher.sendLog(currentLog)
                }
                LogFlusher.sendCrashAndWait()
            }
        } catch (e: Throwable) {
            logError(getLogger() ,"CrashReportDialog sendCrash error", e)
        }
    }

    /**
     * Any button other than positive counts as declining, including the synthetic BUTTON_NEGATIVE
     * from the cancel listener. finish() sits outside the try so the activity closes even when
     * sending or saving throws.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> sendCrash()
                else -> cancelSendCrash()
            }

            // Stored as epoch milliseconds, whichever button was chosen.
            saveLastCrashTimestamp(AppLogger.getContext(),Date().time)
        } catch (e: Throwable) {
            logError(getLogger() ,"CrashReportDialog onClick error", e)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            logInfo(getLogger() ,"creating CrashReportDialog")

            // onClick later reads AppLogger.getContext(), so the SDK is initialized before the
            // dialog can be shown.
            initSdk()

            AlertDialog.Builder(this).also {
                brokenInfo = intent.getParcelableExtra("BROKEN_INFO")
                brokenInfo?.let { info ->
                    if (info.icon > 0 && !isWatchDevice(this)) {
                        it.setIcon(info.icon)
                    }
                    it.setTitle(info.title)
                }
                // Watches get a plain message instead of the custom scrolling layout.
                if (!isWatchDevice(this)){
                    it.setView(createContentView())
                }
                else{
                    it.setMessage(brokenInfo!!.message)
                }
                it.setPositiveButton(android.R.string.ok, this)
                it.setNegativeButton(android.R.string.cancel, this)
                cancelNotification()
                alertDialog = it.create()
                // Outside touches cannot dismiss the dialog, and a back-press cancel is handled as
                // a negative press, so files are still cleaned up and the activity finishes.
                alertDialog?.setCanceledOnTouchOutside(false)
                alertDialog?.setOnCancelListener { dialog -> onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
                alertDialog?.show()
            }
        } catch (e: Throwable) {
            logError(getLogger() ,"creating CrashReportDialog error", e)
        }
    }
}
