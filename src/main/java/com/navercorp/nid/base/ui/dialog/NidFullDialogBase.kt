/*
 * Base DialogFragment that shows its dialog as a full-screen, undimmed window. System back presses
 * go to an overridable hook instead of the default back handling. DismissCallback is a Parcelable
 * base for dismiss callbacks.
 */
package com.navercorp.nid.base.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment

@Keep
open class NidFullDialogBase : DialogFragment() {

    // Full-screen window with a transparent background and no dimming.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        dialog?.window?.also { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The callback is enabled from creation, so back presses never close the dialog on their
        // own; onBackButtonPressed decides.
        val backPress = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@NidFullDialogBase.onBackButtonPressed()
            }
        }
        return ComponentDialog(requireContext(), theme).apply {
            // Registering with the dialog as lifecycle owner ties the callback to the dialog's
            // lifetime.
            this.onBackPressedDispatcher.addCallback(this, backPress)
        }
    }

    open fun onBackButtonPressed() {}

    /**
     * Base class for dismiss callback classes
     */
    @Keep
    open class DismissCallback() : Parcelable {
        open fun onDismiss() {}

        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DismissCallback> {
            override fun createFromParcel(parcel: Parcel): DismissCallback {
                return DismissCallback(parcel)
            }

            override fun newArray(size: Int): Array<DismissCallback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
