/*
 * Shows a wrap-height bottom sheet with a highlighted description, a close button and a visit
 * button. onAttach injects dependencies, onCreateView inflates the binding, and onViewCreated
 * styles the text and wires both buttons. Each button sends its own analytics click event before
 * acting. Close dismisses the sheet, and visit opens the companion-object URL through an
 * ACTION_VIEW intent. The static show method adds the sheet only when no fragment with the same
 * tag is already registered.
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
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.design.DesignResources
import androidx.core.content.ContextCompat
import app.ui.binding3.FragmentKPassEndBinding
import javax.inject.Inject
import payments.transport.res.R2
import app.welritec.res.TransportSdk
import span.SpannableUtil
import payments.transport.res.R

class TransportKPassEndBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {
    @Inject
    lateinit var inAppBrowser: InAppBrowser

    private var _binding: FragmentKPassEndBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView has assigned it.
     */
    val binding get() = _binding!!

    override val bottomSheetType: WelriTecBottomSheetType
        get() = WelriTecBottomSheetType.Wrap

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, so injected fields are set before any view
        // callback runs.
        TransportSdk.requireContext().getComponent().injectBottomSheetActivity(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentKPassEndBinding.inflate(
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
        binding.closeButton.setOnClickListener(::onEndCloseClick)
        val endStaticText = resources.getString(R.string.transport_kpass_end_description)
        val emphasizedText = resources.getString(R.string.transport_kpass_end_emphasis)
        // The description is built from two string resources and a color resolved through
        // requireContext(). That call needs the fragment to be attached, which holds in
        // onViewCreated.
        binding.descriptionText.text = SpannableUtil.colorEmphasis(
            endStaticText,
            emphasizedText,
            ContextCompat.getColor(requireContext(), R.color.emphasis),
        )
        binding.visitButton.setOnClickListener(::onEndClick)
    }

    fun onEndCloseClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalendclose")
        dismiss()
    }

    fun onEndClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.kpassmodalend")
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(KPASS_URL)
            }
        // The URL is handed to whichever app handles ACTION_VIEW for it. No dismiss call follows,
        // so the sheet is still open when the user returns.
        startActivity(intent)
    }

    companion object {
        const val TAG = "TransportKPassEndBottomSheetFragment"
        const val KPASS_URL = "https://korea-pass.kr/"

        fun show(fragmentManager: FragmentManager) {
            // Returns early while a fragment with this tag is registered, so a second call never
            // stacks another copy of the sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportKPassEndBottomSheetFragment()
                .showFragment(fragmentManager, TAG)
        }
    }
}
