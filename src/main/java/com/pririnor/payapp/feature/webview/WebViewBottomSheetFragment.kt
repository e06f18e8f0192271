/*
 * Bottom sheet with a title bar and a web view child for the url argument, closed by the icon
 * button. show() packs the title and url into arguments. onViewCreated then wires the close
 * button, sets the frame's bottom margin to the sheet's expanded offset, fills in the title and
 * swaps in the child. Subclasses can override showDivider to hide the divider.
 */
package com.pririnor.payapp.feature.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import app.binding3.IconButtonBarBinding
import fragment.ext.showDialogSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class WebViewBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "WebViewBottomSheetFragment"
        const val ARG_TITLE = "param_title"
        const val ARG_URL = "param_url"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            url: String,
        ) {
            val fragment = WebViewBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_URL, url)
            fragment.arguments = bundle

            fragment.showDialogSafely(fragmentManager, TAG)
        }
    }

    private var _binding: IconButtonBarBinding? = null
    /**
     * Throws whenever _binding is null, so read it only after onCreateView.
     */
    val binding: IconButtonBarBinding
        get() = _binding!!

    override val bottomSheetType: WelriTecBottomSheetType
        get() = WelriTecBottomSheetType.Expanded

    /**
     * A subclass override is read once, at the end of onViewCreated.
     */
    open val showDivider: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IconButtonBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.iconButton.setOnClickListener { dismiss() }

        val frame = binding.frame
        val params = frame.layoutParams as ViewGroup.MarginLayoutParams
        (dialog as? BottomSheetDialog)?.let { params.bottomMargin = it.behavior.expandedOffset }
        frame.layoutParams = params

        // orEmpty shows a blank title when the argument is missing.
        binding.titleText.text = arguments?.getString(ARG_TITLE).orEmpty()

        // Without a url, no web view is attached and the frame stays empty.
        arguments?.getString(ARG_URL)?.let {
            replaceChildFragment(WebViewFragment.newInstance(it, MenuVisibility.Never))
        }

        binding.divider.isVisible = showDivider
    }

    private fun replaceChildFragment(fragment: Fragment) {
        // replace rather than add, so a child restored into the frame is swapped out
        // instead of stacked under the new one.
        childFragmentManager.commit {
            // The container is the frame's own id, so the binding must already be inflated when
            // this runs.
            replace(binding.frame.id, fragment)
        }
    }
}
