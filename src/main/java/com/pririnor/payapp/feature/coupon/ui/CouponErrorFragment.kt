/*
 * Inflates the coupon error layout into an ErrorBinding and uses the parent fragment's
 * CouponViewModel rather than owning one. onCreateView must set binding before onViewCreated
 * starts collecting, because ErrorStateCollector reads binding with a non-null assertion when the
 * view state reports a load failure. Collection runs only while the view lifecycle is at least
 * started, and each view creation also triggers a short vibration.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import bindings.ErrorBinding
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CouponDetailViewBinder
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import errorviews.ErrorViewBinding
import androidx.viewbinding.ViewBindings
import kotlin.LazyThreadSafetyMode

class CouponErrorFragment : BaseCouponErrorFragment() {
    // The view model is shared with the parent fragment
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Uses the parent's ViewModelStore so both fragments get the same CouponViewModel; extras and
     * factory come from the parent when it supplies defaults, otherwise empty extras and this
     * fragment's own factory.
     */
    val viewModel by createViewModelLazy(
        CouponViewModel::class,
        { owner.viewModelStore },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )
    var binding: ErrorBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.coupon_error_fragment, container, false)
        // Tracks which lookup failed so the exception names it: a found containerView with a
        // missing errorView reports errorView.
        var id = R.id.containerView
        val containerView = ViewBindings.findChildViewById<ConstraintLayout>(R.id.containerView, view)
        if (containerView != null) {
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById<View>(R.id.errorView, view)
            if (errorView != null) {
                val errorBinding = ErrorBinding(view as ConstraintLayout, containerView, ErrorViewBinding.bind(errorView), 3)
                binding = errorBinding
                CouponDetailViewBinder.bind(errorBinding)
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.flow.collect(ErrorStateCollector(this@CouponErrorFragment))
        }
        // Short haptic feedback when the error is shown
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // The safe cast means a missing Vibrator just skips the 5 ms pulse.
        vibrator?.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
