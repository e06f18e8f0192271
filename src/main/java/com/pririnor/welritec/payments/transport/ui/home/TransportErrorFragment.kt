/*
 * The error screen's view is built in code, without a layout file. Injection happens in onAttach,
 * before the activity-scoped view model is first used. On retry, the state is set to Loading first
 * and the SDK check runs after it. The activity's state collector therefore swaps this fragment
 * out right away, and the check's own result picks what follows.
 */
package com.pririnor.welritec.payments.transport.ui.home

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
import androidx.fragment.app.activityViewModels
import app.welritec.res.TransportSdk
import com.pririnor.welritec.payments.transport.ui.support.TransportUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Shown by TransportActivity for TransportUiState.Error: a message and a retry that runs the SDK
 * check again, which moves the activity to its next state.
 */
class TransportErrorFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * activityViewModels returns the instance the activity created, so updateUiState here reaches
     * the activity's showState.
     */
    private val viewModel: TransportViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectErrorFragment(this)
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
            addView(TextView(context).apply { setText(R.string.common_error_message) })
            addView(Button(context).apply {
                setText(R.string.common_retry_network_error)
                setOnClickListener {
                    // Without Loading first, the same Error state would stay current during the
                    // check, and a repeated Error would find its fragment already shown.
                    viewModel.updateUiState(TransportUiState.Loading)
                    viewModel.checkEzlSdkInitialized()
                }
            })
        }
    }
}
