/*
 * Bottom-sheet dialog that hosts a web view child for the url argument and reports one result code
 * to its parent under REQUEST_KEY. The code starts as USER_CANCEL and dismissWithResult replaces
 * it. onDismiss sends the code unless dismissSilently has set resultDelivered. Results that the
 * child posts under REQUEST_KEY to the child fragment manager are relayed to the parent unchanged.
 */
package com.pririnor.payapp.feature.webview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.analytics2.Analytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import app.binding3.ToolbarBinding
import fragment.ext.showDialogSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeypadBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "KeypadBottomSheetFragment"
        const val REQUEST_KEY = "${TAG}:REQUEST_KEY"
        const val RESULT_KEY = "${TAG}:RESULT_KEY"

        const val ARG_TITLE = "param_title"
        const val ARG_URL = "param_url"

        /**
         * Title and url go into the arguments bundle, so they survive fragment recreation.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            url: String,
        ) {
            val fragment = KeypadBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_URL, url)
            fragment.arguments = bundle
            fragment.showDialogSafely(fragmentManager, TAG)
        }
    }

    private var _binding: ToolbarBinding? = null

    /**
     * Defaults to USER_CANCEL, so closing the sheet with the icon button or by any other dismiss
     * reports a cancel.
     */
    private var resultCode: String = DidFinishAuthResultCode.USER_CANCEL.code
    /**
     * Set only by dismissSilently, and it stops onDismiss from sending a result.
     */
    private var resultDelivered = false

    override val bottomSheetType: WelriTecBottomSheetType get() {
        return WelriTecBottomSheetType.Keypad
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forward results of the child web view to the parent
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            this,
        ) { requestKey, bundle -> parentFragmentManager.setFragmentResult(requestKey, bundle) }

        binding.iconButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpay.closepasscode")
            dismiss()
        }

        val frameTop = binding.frameTop
        val params = frameTop.layoutParams as ViewGroup.MarginLayoutParams
        (dialog as? BottomSheetDialog)?.let { params.bottomMargin = it.behavior.expandedOffset }
        frameTop.layoutParams = params

        // Without a url argument, no child fragment is added.
        arguments?.getString(ARG_URL)?.let {
            replaceChildFragment(WebViewFragment.newInstance(it, MenuVisibility.Never))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The test is true only for a non-null, non-empty bundle; a first creation, where the
        // bundle is null, skips it.
        if (savedInstanceState?.isEmpty == false) {
            // Restored from saved state: dismiss without sending a result
            dismissSilently()
        }
    }

    /**
     * The code is stored before dismiss so that onDismiss sends it instead of USER_CANCEL.
     */
    fun dismissWithResult(resultCode: String) {
        this.resultCode = resultCode
        dismiss()
    }

    fun dismissSilently() {
        resultDelivered = true
        dismiss()
    }

    /**
     * Throws whenever _binding is null, for example before onCreateView.
     */
    val binding: ToolbarBinding
        get() = _binding!!

    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragment)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // For example, after dismissWithResult("X") the parent receives a bundle whose RESULT_KEY
        // value is "X". After a restore or dismissSilently it receives nothing.
        if (resultDelivered.not()) {
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to resultCode))
        }
    }
}
