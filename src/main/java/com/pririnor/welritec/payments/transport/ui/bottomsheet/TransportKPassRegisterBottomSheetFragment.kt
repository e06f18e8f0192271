/*
 * Shows a wrap-height bottom sheet for registering a card, with the card number arriving as a
 * formatted string in the fragment arguments. The static show method stores that string under
 * ARG_FORMATTED_CARD_NUMBER and adds the sheet unless one with the same tag already exists.
 * onViewCreated reads the string back, displays it and wires four buttons. Each button sends its
 * own analytics click event first. Close dismisses the sheet, copy puts the number on the
 * clipboard without spaces, show detail opens a campaign page in the injected in-app browser, and
 * register opens a join URL through an ACTION_VIEW intent.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import welritec.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.browser.InAppBrowser
import clipboard.ClipboardUtils
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.design.DesignResources
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import androidx.core.content.ContextCompat
import app.ui.binding3.FragmentKPassRegisterBinding
import javax.inject.Inject
import mapper.ApiUrlBuilder
import payments.transport.res.R2
import app.welritec.res.TransportSdk
import span.SpannableUtil
import payments.transport.res.R

class TransportKPassRegisterBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {
    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    @Inject
    lateinit var apiPhase: WelriTecApiPhase

    private var _binding: FragmentKPassRegisterBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView has assigned it.
     */
    val binding get() = _binding!!

    override val bottomSheetType: WelriTecBottomSheetType
        get() = WelriTecBottomSheetType.Wrap

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both lateinit fields read by onShowDetailClick are filled here. Reading them before this
        // point would throw UninitializedPropertyAccessException.
        TransportSdk.requireContext().getComponent().injectMenuBottomSheetActivity(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentKPassRegisterBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // If the arguments or the key are missing, this falls back to an empty string instead of
        // throwing.
        val formattedCardNumber = arguments?.getString(ARG_FORMATTED_CARD_NUMBER) ?: ""

        binding.closeButton.setOnClickListener(::onCloseClick)

        val registrationStaticText = resources.getString(R.string.transport_kpass_register_description)
        val emphasizedText = resources.getString(R.string.transport_kpass_register_emphasis)
        binding.descriptionText.text = SpannableUtil.colorEmphasis(
            registrationStaticText,
            emphasizedText,
            ContextCompat.getColor(requireContext(), R.color.emphasis),
        )

        binding.cardNumberText.text = formattedCardNumber
        // The lambda captures the string read from the arguments, so the copied value is always
        // the one passed to show, not whatever the text view holds later.
        binding.copyNumberButton.setOnClickListener { onCopyNumberClick(formattedCardNumber, it) }

        binding.showDetailButton.setOnClickListener(::onShowDetailClick)
        binding.registerButton.setOnClickListener(::onRegisterClick)
    }

    fun onCloseClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalregisterclose")
        dismiss()
    }

    fun onCopyNumberClick(
        formattedCardNumber: String,
        view: View,
    ) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalcopynumber")

        // Only space characters are removed. For example, "1234 5678 9012 3456" becomes
        // "1234567890123456", while hyphens or other separators stay in place.
        val formattedCardWithoutSpaces = formattedCardNumber.replace(" ", "")
        ClipboardUtils.copyToClipboard(requireContext(), formattedCardWithoutSpaces)
    }

    fun onShowDetailClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalshowdetail")

        inAppBrowserProxy.open(
            requireContext(),
            ApiUrlBuilder.buildUrl(
                apiPhase,
                WelriTecPaymentsStaticBaseUrl.CAMPAIGN_STATIC_PAGE_URL,
                WelriTecPaymentsStaticPathUrl.TRANSPORT_K_PASS_CAMPAIGN,
            ),
        )
    }

    fun onRegisterClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalregister")

        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(KPASS_JOIN_URL)
            }
        // Unlike show detail, this hands the link to an external ACTION_VIEW handler. The sheet is
        // not dismissed.
        startActivity(intent)
    }

    companion object {
        const val TAG = "TransportKPassRegisterBottomSheetFragment"
        const val ARG_FORMATTED_CARD_NUMBER = "param_transport_formatted_card_number"
        const val KPASS_JOIN_URL = "https://korea-pass.kr/join/join.do"

        fun show(
            fragmentManager: FragmentManager,
            formattedCardNumber: String,
        ) {
            // If a sheet with this tag is already registered, the formattedCardNumber of this call
            // is dropped rather than shown in a second copy.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            TransportKPassRegisterBottomSheetFragment()
                .apply {
                    // The number travels in the arguments Bundle rather than through a constructor
                    // parameter, so the fragment manager can restore it when it recreates the
                    // fragment.
                    arguments = Bundle().apply {
                        putString(ARG_FORMATTED_CARD_NUMBER, formattedCardNumber)
                    }
                }.showFragment(fragmentManager, TAG)
        }
    }
}
