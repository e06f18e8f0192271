/*
 * A static screen with a failure title and a close button, built in code. The view model factory
 * is injected in onAttach. Closing finishes the hosting activity directly, without going through
 * any UI state.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.welritec.res.TransportSdk
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Shown for TransportRefundUiState.Error: the refund or withdrawal failed; closing leaves the flow.
 */
class TransportRefundWithdrawalErrorFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectRefundWithdrawalErrorFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.refund_failed_title) })
            addView(Button(context).apply {
                setText(R.string.close)
                // activity is null once the fragment is detached, and the click then does nothing.
                // finish() here sets no result, so the caller gets the default RESULT_CANCELED,
                // unlike the GO_BACK_TO_PAYAPP path, which sets RESULT_OK.
                setOnClickListener { activity?.finish() }
            })
        }
    }
}
