/*
 * A progress dialog with a transparent window that outside touches don't cancel. It is shown and
 * dismissed through companion helpers that find it by a fixed tag.
 */
package com.pririnor.payapp.feature.jalsano.lock

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.ProgressDialogBinding
import fragment.ext.showDialogSafely

class PayAuthProgressDialog : DialogFragment() {

    companion object {

        const val TAG = "PayAuthProgressDialog"

        /**
         * Builds a fresh instance on each call.
         */
        fun show(fragmentManager: FragmentManager) {
            PayAuthProgressDialog().showDialogSafely(fragmentManager, TAG)
        }

        /**
         * Does nothing if no fragment has this tag or it isn't a DialogFragment. State loss is
         * allowed, so this can run after the host has saved its state.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)
                ?.let { it as? DialogFragment }
                ?.dismissAllowingStateLoss()
        }
    }

    var binding: ProgressDialogBinding? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    val requiredBinding: ProgressDialogBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears the default dialog background so only the inflated layout is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProgressDialogBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }
}
