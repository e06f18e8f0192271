/*
 * Hosts the membership error screen. It inflates its layout, builds the container binding by hand
 * and, once started, feeds the parent's view-model list states into an ErrorCollector that draws
 * error states into the bound retry view. The collector reads the binding field, so onCreateView
 * must set it before collection begins in onViewCreated.
 */
package com.pririnor.payapp.feature.membership.ui

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.ContainerErrorBinding
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CouponDetailViewBinder
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import app.layout.ErrorRetryBinding
import androidx.viewbinding.ViewBindings

class MembershipErrorFragment : BaseFragment() {
    // Shared with the parent fragment
    val viewModel: MembershipViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Null until onCreateView finds both child views, and ErrorCollector dereferences it with !!.
     */
    var binding: ContainerErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.membership_error_fragment, container, false)
        // Tracks which lookup is being checked, so the thrown message names the first view that is
        // missing.
        var missingId = R.id.containerView
        val containerView = ViewBindings.findChildViewById(view, R.id.containerView) as ConstraintLayout?
        if (containerView != null) {
            missingId = R.id.errorView
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.errorView)
            if (errorView != null) {
                val newBinding = ContainerErrorBinding(
                    view as ConstraintLayout,
                    containerView,
                    ErrorRetryBinding.bind(errorView),
                )
                binding = newBinding
                // Runs after the field is assigned, so the binding is already reachable through
                // the fragment.
                CouponDetailViewBinder.bind(newBinding)
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** Collect Data */
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the lifecycle is below STARTED, and a
            // new collector is made on each view creation.
            viewModel.listLoader.uiData.collect(ErrorCollector(this@MembershipErrorFragment))
        }
        // Each view creation triggers a 5 ms one-shot vibration at default amplitude, skipped when
        // the service is not a Vibrator.
        requireContext().run {
            (this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(
                VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }
}
