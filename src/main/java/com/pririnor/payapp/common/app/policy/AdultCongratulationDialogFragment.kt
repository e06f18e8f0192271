/*
 * Shows a dialog sized to most of the screen width. It first offers a blog link and a confirm
 * button. Confirming switches it to a congratulation state with new texts, an animation and a
 * close action. The binding exists only between onCreateView and onDestroyView. onViewCreated
 * installs the first-state click handlers, and showCongratulation replaces them. Closing clears
 * the resolver's congratulation flag before dismissing.
 */
package com.pririnor.payapp.common.app.policy

import app.analytics2.Analytics
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.pririnor.payapp.R
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.preferences.LauncherIconManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.AdultCongratulationBinding
import fragment.ext.showDialogSafely
import javax.inject.Inject

@AndroidEntryPoint
class AdultCongratulationDialogFragment : BaseHiltDialogFragment() {

    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    @Inject
    lateinit var launcherIconManager: LauncherIconManager

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    /**
     * Non-null only from onCreateView until onDestroyView, and getBinding throws outside that
     * window.
     */
    private var binding: AdultCongratulationBinding? = null
    private val getBinding get() = binding!!
    /**
     * Opens the blog page. show() sets the same action, and a fragment recreated by the system
     * keeps this default.
     */
    private var onConfirm: (() -> Unit)? = {
        inAppBrowser.openWithReferer(requireContext(), BLOG_URL)
    }

    /**
     * Handlers for the first state. Each click logs an event before acting, and showCongratulation
     * later overwrites both listeners.
     */
    private fun bindClickListeners() {
        getBinding.blogButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.notice/adulttrans.blog")
            onConfirm?.invoke()
        }

        getBinding.confirmButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.notice/adulttrans.confirm")
            showCongratulation()
        }
    }

    /**
     * Texts are replaced from resources and the confirm button becomes a close action. The static
     * image gives way to the animation, which the icon-change image replaces when it ends.
     */
    private fun showCongratulation() {
        getBinding.title.text = getString(R.string.title)
        getBinding.blogButton.text = getString(R.string.blogButtonText)
        getBinding.confirmButton.text = getString(R.string.confirmButtonText)
        getBinding.blogButton.setOnClickListener {
            // In this state the blog button logs a click and opens the blog page.
            Analytics.sendSimpleNClickEvent("Mpayapp.notice/adulttrans.blog")
            onConfirm?.invoke()
        }

        getBinding.confirmButton.setOnClickListener {
            Analytics.sendSimpleNClickEvent("Mpayapp.notice/adulttrans.close")
            // From here on, AgePolicyResolver.shouldShowCongratulation returns false until the
            // flag is set again.
            agePolicyResolver.clearCongratulationFlag()
            dismiss()
        }

        getBinding.congratulationImage.visibility = View.GONE
        getBinding.lottieAnimationView.visibility = View.VISIBLE

        getBinding.lottieAnimationView.playAnimation()

        // Only the end callback acts; cancel or repeat leave the views as they are.
        getBinding.lottieAnimationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    getBinding.lottieAnimationView.visibility = View.GONE
                    getBinding.iconChangeImage.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdultCongratulationBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be released while the fragment object
     * lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // Set width to 85% of screen width
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // For example, a 1080 px wide screen gives (1080 * 0.85).toInt() = 918 px, and the
            // height follows the content.
            val desiredWidth = (screenWidth * 0.85).toInt()
            val desiredHeight = WindowManager.LayoutParams.WRAP_CONTENT
            window.setLayout(desiredWidth, desiredHeight)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    companion object {
        const val TAG = "AdultCongratulationDialogFragment"
        const val BLOG_URL =
            "https://blog.example/posts/adult-conversion"

        /**
         * Creates a fresh instance, sets its blog action and adds it under TAG through
         * showDialogSafely.
         */
        fun show(fragmentManager: FragmentManager) {
            AdultCongratulationDialogFragment().apply {
                onConfirm = {
                    inAppBrowser.openWithReferer(requireContext(), BLOG_URL)
                }
            }.showDialogSafely(fragmentManager, TAG)
        }
    }
}
