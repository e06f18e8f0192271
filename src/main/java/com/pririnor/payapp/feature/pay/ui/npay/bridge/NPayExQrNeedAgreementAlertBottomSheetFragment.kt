/*
 * Shows a bottom sheet that asks the user to agree to external QR payment terms for one vendor,
 * reading the vendor and a listen flag from its arguments in onCreate. It shares
 * NPayExQrBridgeViewModel with its parent fragment: it starts loadLinkageTitle and collects
 * linkageTitle to build the highlighted heading. The agree button calls agreeExQr. On success it
 * posts a fragment result only when the flag is set. The maintenance error branch always posts
 * one. The detail text hands the same vendor and flag to
 * NPayExQrNeedAgreementAlertBottomSheetFragment2 before dismissing.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import app.analytics2.Analytics
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.exception.ErrorCriteria
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.QrScanBinding
import fragment.ext.showDialogSafely
import dagger.hilt.EntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import app.payment.model.NPayExQrLinkageTitleResult
import app.validator.ApiRouterQualifier
import app.util.SpannableUtil

@EntryPoint
class NPayExQrNeedAgreementAlertBottomSheetFragment :
    NPayExQrNeedAgreementAlertBottomSheetBase() {
    private var _binding: QrScanBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private lateinit var vendor: String
    private var listenOnFinished = false

    @Inject
    @ApiRouterQualifier
    lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    /**
     * Scoped to the parent fragment, so agreement and title state are shared with it;
     * requireParentFragment throws if this sheet is not hosted by a fragment.
     */
    private val viewModel by viewModels<NPayExQrBridgeViewModel>({ requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty vendor and a false flag, through the companion
        // extensions.
        vendor = arguments.getVendor()
        listenOnFinished = arguments.getListenOnFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = QrScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            scanButton.bindLifecycle(lifecycle)
            iconImage.setOnClickListener {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.offpaytermsclose")
                dismiss()
            }

            firstText.setOnClickListener {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.offpaytermsdetail")
                val url = PayUrlMapper.getExQrAgreementUrl(appBaseApiRouterAccessor, vendor)
                // Uses parentFragmentManager, so the terms sheet is shown by the same manager as
                // this one and outlives the dismiss that follows.
                NPayExQrNeedAgreementAlertBottomSheetFragment2.show(
                    parentFragmentManager,
                    getString(R.string.ex_qr_agreement_terms_title),
                    url,
                    vendor,
                    listenOnFinished
                )
                dismiss()
            }

            scanButton.setOnClickListener {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/partner.offpaytermsagree")

                // The spinner stays on until either the success or the error callback clears it.
                binding.scanButton.setLoading(true)
                viewModel.agreeExQr(vendor, {
                    binding.scanButton.setLoading(false)

                    // Without the flag the sheet only closes, and no listener is told that
                    // agreement finished.
                    if (listenOnFinished) {
                        setFragmentResult(
                            "fragment_result_request_key_agreement_finished", bundleOf(
                                "param_should_go_on_generating_transaction_id" to true,
                            )
                        )
                    }
                    dismiss()
                }, {
                    // The maintenance result carries the server message so the receiver can show
                    // it. Only the block given to ifError posts it.
                    ErrorCriteria.Maintenance.ifError(it) {
                        setFragmentResult(
                            "fragment_result_request_key_agreement_finished", bundleOf(
                                "param_is_maintenance_mode" to true,
                                "param_maintenance_message" to it.resultMessage
                            )
                        )
                        // Allows closing even if the error arrives after the state has been saved.
                        dismissAllowingStateLoss()
                    }
                    // Runs for every error, including the maintenance case after dismissal.
                    binding.scanButton.setLoading(false)
                })
            }
        }

        // Collection pauses whenever the view's lifecycle drops below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageTitle
                // Ignore empty title results
                .filter {
                    // Skips placeholder values, so the heading is only set once a real load has
                    // finished.
                    it != NPayExQrLinkageTitleResult.empty()
                }.collect {
                    // A successful load puts the vendor's title into the heading, and a failed
                    // load falls back to the generic text.
                    val firstText = if (it.isSuccess) {
                        getString(R.string.ex_qr_need_agreement_title_with_vendor, it.title)
                    } else {
                        getString(R.string.ex_qr_need_agreement_title)
                    }

                    val secondText = getString(R.string.ex_qr_need_agreement_highlight)
                    val color = ForegroundColorSpan(
                        requireContext().getColor(
                            R.color.ex_qr_need_agreement_highlight
                        )
                    )

                    binding.secondText.text = SpannableUtil.applySpan(firstText, secondText, color)
                }
        }

        // Called after the collector is launched, so the loaded title is handled by the collector
        // above.
        viewModel.loadLinkageTitle(vendor)
    }

    companion object {
        const val TAG = "NPayExQrNeedAgreementAlertBottomSheetFragment"

        const val ARG_VENDOR = "argVendor"
        const val ARG_LISTEN_ON_FINISHED = "argListenOnFinished"
        fun show(
            fragmentManager: FragmentManager,
            vendor: String,
            listenOnFinished: Boolean = false
        ) {
            val fragment = NPayExQrNeedAgreementAlertBottomSheetFragment()

            val bundle = Bundle()
            bundle.putString(ARG_VENDOR, vendor)
            bundle.putBoolean(ARG_LISTEN_ON_FINISHED, listenOnFinished)
            fragment.arguments = bundle

            // The fragment and its arguments are fully built before being handed to
            // showDialogSafely with TAG.
            fragment.showDialogSafely(fragmentManager, TAG)
        }

        fun Bundle?.getVendor(): String {
            return this?.getString(ARG_VENDOR) ?: ""
        }

        fun Bundle?.getListenOnFinished(): Boolean {
            return this?.getBoolean(ARG_LISTEN_ON_FINISHED) ?: false
        }
    }
}
