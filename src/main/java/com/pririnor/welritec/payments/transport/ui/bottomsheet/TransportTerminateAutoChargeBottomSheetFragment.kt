/*
 * Confirmation bottom sheet: a message and two buttons, built in code. Confirm calls
 * terminateAutoCharge on the activity-scoped TransportChargeViewModel and closes at once. Close
 * only dismisses. The sheet never waits for or reads the outcome, because the result goes through
 * the shared view model to the screen underneath.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.welritec.res.TransportSdk
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Asks before ending auto charge; confirm runs TransportChargeViewModel.terminateAutoCharge, whose
 * result the auto-charge screen collects.
 */
class TransportTerminateAutoChargeBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity scope lets the auto-charge screen observe the result of the call made here.
     */
    private val viewModel: TransportChargeViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so viewModelFactory is set before the view model is first
        // used.
        TransportSdk.requireContext().getComponent().injectTerminateAutoChargeSheet(this)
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
            addView(TextView(context).apply { setText(R.string.transport_charge_auto_cancel_message) })
            addView(Button(context).apply {
                setText(R.string.confirm)
                setOnClickListener {
                    // Fires the call and dismisses right away. Success or failure is not handled
                    // in this sheet.
                    viewModel.terminateAutoCharge()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                setText(R.string.close)
                // Leaves auto charge unchanged; nothing is sent to the view model.
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        const val TAG = "TransportTerminateAutoChargeBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // A second show() while this tag is present does nothing, so repeated taps cannot
            // stack confirmations.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportTerminateAutoChargeBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
