/*
 * Bottom sheet that asks the user to agree to a transport permission transfer and reports the
 * choice to whoever opened it. The answer goes back as a fragment result under REQUEST_KEY, with a
 * Boolean under PARAM_AGREEMENT. Tapping the icon sends false and stores nothing. Tapping the
 * bottom button first saves the agreement in the preferences repository and then sends true.
 * Either tap dismisses the sheet.
 */
package com.pririnor.payapp.feature.pay.ui.transport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import app.pay.binding.PayBottomButtonBinding
import javax.inject.Inject
import fragment.ext.showDialogSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransportPermissionTransferBottomSheetFragment : HiltTransportBottomSheetDialogFragment() {

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    private var _binding: PayBottomButtonBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "TransportPermissionTransferBottomSheetFragment"

        const val REQUEST_KEY = "request_key_agreement"
        const val PARAM_AGREEMENT = "param_agreement"

        fun show(fragmentManager: FragmentManager) {
            TransportPermissionTransferBottomSheetFragment().showDialogSafely(
                fragmentManager,
                TAG
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PayBottomButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            iconImage.setOnClickListener { onDisagreeClicked(it) }

            bottomButton.apply {
                // The button follows the fragment's lifecycle rather than the view's, and starts
                // in its non-loading state.
                observeLifecycle(this@TransportPermissionTransferBottomSheetFragment.lifecycle)
                setLoading(false)
                setOnClickListener { onAgreeClicked(it) }
            }
        }
    }

    private fun onDisagreeClicked(view: View) {
        // A refusal is reported but never written to preferences, so a stored agreement is not
        // cleared by it.
        setFragmentResult(REQUEST_KEY, bundleOf(PARAM_AGREEMENT to false))
        dismiss()
    }

    private fun onAgreeClicked(view: View) {
        // The agreement is saved before the result is posted, so it is already stored when the
        // caller's listener runs.
        paymentPreferencesRepository.setTransportPermissionTransferAgreement(true)
        setFragmentResult(REQUEST_KEY, bundleOf(PARAM_AGREEMENT to true))
        dismiss()
    }
}
