/*
 * Shows one permission-denied AlertDialog that names the kind of financial company and offers a
 * cancel button and a button that opens this app's system settings page. show keeps the dialog in
 * the dialog field and will not open a second one while it is showing. The companion handlers
 * dismiss the dialog first and then notify the DialogListener. The back key is consumed and
 * outside touches are ignored, so only the two buttons close it.
 */
package com.naver.android.techfinlib.register

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import com.naver.android.techfinlib.R

class RegisterDialogHelper {

    interface DialogListener {
        fun onCancelClick()
        fun onOKClick()
    }

    var dialog: AlertDialog? = null

    fun show(context: Context,
                   finCorpType: FinCorpType,
                   listener: DialogListener) {

        // A repeated call while the dialog is visible is ignored, and the earlier listener keeps
        // receiving the clicks.
        if (dialog?.isShowing == true) {
            return
        }

        val resources = context.resources
        val company =  when(finCorpType) {
            FinCorpType.BANK -> R.string.techfin_corp_type_bank
            FinCorpType.CARD -> R.string.techfin_corp_type_card
            FinCorpType.STOCK -> R.string.techfin_corp_type_stock
            FinCorpType.TELECOM -> R.string.techfin_corp_type_telecom

            // Both PI types share one label string.
            FinCorpType.PI_CREDIT,
            FinCorpType.PI_LOAN-> R.string.techfin_corp_type_pi
        }
        val field = resources.getString(company)
        val message = field.let{
            context.resources.getString(R.string.techfin_permission_not_granted, field)
        }

        val builder = AlertDialog.Builder(context).apply {
            setMessage(message)
            setNegativeButton(R.string.techfin_permission_cancel) { di, i -> onCancel(listener, di, i) }
            setPositiveButton(R.string.techfin_permission_settings) { di, i -> onOpenSettings(context, listener, di, i) }
            setOnKeyListener { di, i, event -> onBackKey(di, i, event) }
        }.create().also {
            it.setCanceledOnTouchOutside(false)
            it.show()
        }

        // The message view is looked up only after show(), once the dialog has built its layout,
        // so centring it depends on this order.
        builder.findViewById<TextView>(android.R.id.message).gravity = Gravity.CENTER_HORIZONTAL
        dialog = builder
    }

    companion object {

        private fun onCancel(listener: DialogListener,
                             dialogInterface: DialogInterface?,
                             @Suppress("UNUSED_PARAMETER") which: Int) {

            dialogInterface?.dismiss()
            listener.onCancelClick()
        }

        private fun onOpenSettings(context: Context,
                                   listener: DialogListener,
                                   dialogInterface: DialogInterface?,
                                   @Suppress("UNUSED_PARAMETER") which: Int) {

            dialogInterface?.dismiss()
            val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK is required because context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            listener.onOKClick()
        }

        private fun onBackKey(@Suppress("UNUSED_PARAMETER") di: DialogInterface?,
                              keyCode: Int,
                              @Suppress("UNUSED_PARAMETER") event: KeyEvent?): Boolean{
            // Returning true for both the down and up events of the back key consumes it, so back
            // never dismisses the dialog. Other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
