/*
 * Shows a bottom sheet with a title, a close button and a web page for a given URL, and when it
 * closes it reopens the agreement or signature sheet that launched it. show() packs the title, the
 * URL and the host sheet's tag into the arguments. onAttach injects mpmUiDelegator from the
 * MpmLauncher component, or dismisses at once if the launcher is not initialized. onViewCreated
 * fills in the title and close button and, only when injection happened, calls loadTermsFragment,
 * which sizes the container and places the delegator's web fragment in it. onConfigurationChanged
 * repeats the sizing, and onDismiss reads the stored host tag.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.welritec.res.ResourceIds
import app.payment.ui.ContainerLayoutBinding
import appconfig.MpmLauncher
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import javax.inject.Inject
import welritec.build.AppResources
import com.pririnor.payapp.R

class MpmTermsBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    companion object {
        const val TAG = "MpmTermsBottomSheetFragment"
        const val PARAM_TITLE = "param_title"
        const val PARAM_URL = "param_url"
        const val PARAM_HOST_FRAGMENT = "param_host_fragment"

        /**
         * Title and URL default to empty strings. hostFragmentTag picks the sheet that is reopened
         * on dismiss, and a tag that matches none of the four known TAG values reopens nothing.
         */
        fun show(fragmentManager: FragmentManager, title: String = "", url: String = "", hostFragmentTag: String) {
            val fragmentToShow = MpmTermsBottomSheetFragment().apply {
                arguments = bundleOf(
                    PARAM_TITLE to title,
                    PARAM_URL to url,
                    PARAM_HOST_FRAGMENT to hostFragmentTag
                )
            }
            fragmentToShow.showFragment(fragmentManager, TAG)
        }
    }

    private var _binding: ContainerLayoutBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; any earlier access throws
     * IllegalStateException.
     */
    val binding: ContainerLayoutBinding
        get() = _binding ?: throw IllegalStateException("binding is not initialized.")

    /**
     * Stays uninitialized when onAttach returns early, which is why onViewCreated checks
     * isInitialized before loading.
     */
    @Inject
    lateinit var mpmUiDelegator: MpmDisplay

    override val bottomSheetType: WelriTecBottomSheetType.Terms = WelriTecBottomSheetType.Terms

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (MpmLauncher.isInitialized().not()) {
            dismiss()
            return
        }
        MpmLauncher.context.getComponent().injectPreconditionFragment(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Container height is the screen height minus the title bar and the top margin. It is
        // recomputed here because the screen height changes with orientation; for example, 2000 px
        // minus 150 and 50 gives 1800 px.
        val title = resources.getDimensionPixelSize(R.dimen.titleHeight)
        val margin = resources.getDimensionPixelSize(R.dimen.topMargin)

        val displayMetrics = resources.displayMetrics
        binding.fragmentContainerView.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = (displayMetrics.heightPixels - title - margin)
            layoutParams = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContainerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleTextView.text = getTitleFromArguments(arguments)
        binding.closeButton.setOnClickListener { dismiss() }

        // Without an injected delegator no web fragment can be created, so the sheet keeps only
        // its title and close button.
        if (!::mpmUiDelegator.isInitialized) return
        loadTermsFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reopen the bottom sheet these terms were opened from
        when(arguments?.getString(PARAM_HOST_FRAGMENT)) {
            MpmOverseasPaymentAgreementBottomSheetFragment.TAG-> {
                MpmOverseasPaymentAgreementBottomSheetFragment.show(parentFragmentManager)
            }
            MpmCardAgreementBottomSheetFragment.TAG-> {
                MpmCardAgreementBottomSheetFragment.show(parentFragmentManager)
            }
            MpmOpenBankingAgreementBottomSheetFragment.TAG-> {
                MpmOpenBankingAgreementBottomSheetFragment.show(parentFragmentManager)
            }
            MpmSignatureBottomSheetFragment.TAG-> {
                MpmSignatureBottomSheetFragment.show(parentFragmentManager)
            }
        }
    }

    /**
     * A missing arguments bundle or a missing key yields an empty string, never null; the same
     * holds for the URL below.
     */
    fun getTitleFromArguments(arguments: Bundle?): String {
        return arguments?.getString(PARAM_TITLE) ?: ""
    }

    fun getUrlFromArguments(arguments: Bundle?): String {
        return arguments?.getString(PARAM_URL) ?: ""
    }

    fun loadTermsFragment() {
        val title = resources.getDimensionPixelSize(R.dimen.titleHeight)
        val margin = resources.getDimensionPixelSize(R.dimen.topMargin)

        val displayMetrics = resources.displayMetrics
        binding.fragmentContainerView.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = (displayMetrics.heightPixels - title - margin)
            layoutParams = params
        }

        // replace swaps out any fragment already in the container, and commit schedules the
        // transaction rather than running it immediately.
        childFragmentManager.beginTransaction().run {
            replace(binding.fragmentContainerView.id, mpmUiDelegator.createWebFragment(getUrlFromArguments(arguments)))
            commit()
        }
    }

}
