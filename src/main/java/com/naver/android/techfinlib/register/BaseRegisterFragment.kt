/*
 * Base for registration fragments that supplies two shared dialogs: one sends the user to this
 * app's system settings page, and the other shows a server error message and may end the flow.
 * Subclasses implement onRegisterFinished, which the error dialog calls with false before
 * navigating back.
 */
package com.naver.android.techfinlib.register

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.widget.TechfinAlertDialog

abstract class BaseRegisterFragment : BaseFragment() {
    var transactionId: String? = null
    var selectedCorpId: String? = null
    abstract fun onRegisterFinished(result: Boolean)
    override var backClickCode = "reg.closealt"

    fun showCloseAltDialog() {
        // requireContext() throws when the fragment is detached, whereas showErrorDialog3 simply
        // returns in that case.
        TechfinAlertDialog(requireContext())
                .setMessage(R.string.techfin_err_close_auth_alt)
                .setPositiveButton(R.string.techfin_authenticate_setting_auth_allow) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)
                    ).also {
                        it.addCategory(Intent.CATEGORY_DEFAULT)
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a separate task.
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
                .setNegativeButton(R.string.techfin_register_setting_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun showErrorDialog3(errorCodeData: ErrorCodeData) {
        val ctx = context ?: return
        TechfinAlertDialog(ctx)
                .setMessage(errorCodeData.errMsgDisplay)
                .setCancelable(false)
                .setPositiveButton("확인") { dialog, _ ->
                    if (errorCodeData.historyBack) {
                        // When historyBack is set, the failure result is reported first and the
                        // back action runs after it. Otherwise the dialog only closes and the user
                        // stays on this screen.
                        onRegisterFinished(false)
                        callOnBackButton()
                    } else {
                        dialog.dismiss()
                    }
                }
                .show()
    }
}
