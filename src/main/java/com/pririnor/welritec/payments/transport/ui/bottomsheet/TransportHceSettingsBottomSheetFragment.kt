/*
 * Bottom sheet built in code with two buttons on the activity-scoped TransportViewModel. The first
 * asks the view model to make this app the default, passing callbacks that close the sheet. The
 * second only closes it. The screen that opened the sheet is not called directly. It learns that
 * the sheet closed through the HCE_SETTINGS_DISMISS event posted from onDismiss, which is sent
 * through the shared view model.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.welritec.res.TransportSdk
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.transport.ui.support.TransportBottomSheetDismissEvent
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Offers to make this app the default tap-to-pay (HCE) app for the transport card. Closing the
 * sheet tells the main screen to re-read the HCE settings state.
 */
class TransportHceSettingsBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped so the dismiss event reaches the same view model the main screen observes.
     */
    private val viewModel: TransportViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so the factory is ready before the lazy
        // view model is first read.
        TransportSdk.requireContext().getComponent().injectHceSettingsSheet(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.welritec_transport_hce_id_set_me_as_default_payment)
                setOnClickListener {
                    // Success and failure close the sheet the same way. dismissAllowingStateLoss
                    // is used because the callback may run after the activity has saved its state,
                    // when a plain dismiss() would throw.
                    viewModel.setHceDefault(
                        onSuccess = { dismissAllowingStateLoss() },
                        onFailure = { dismissAllowingStateLoss() },
                    )
                }
            })
            addView(Button(context).apply {
                setText(R.string.close)
                // Closes without changing any setting; onDismiss still sends the event.
                setOnClickListener { dismiss() }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: the set-default callbacks, the close button, and swipe or back.
        // The main screen therefore refreshes even when the user changed nothing.
        viewModel.emitBottomSheetDismissEvent(TransportBottomSheetDismissEvent.HCE_SETTINGS_DISMISS)
    }

    companion object {
        const val TAG = "TransportHceSettingsBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // Ignores the call if this tag is already showing, which avoids stacked sheets.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportHceSettingsBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
