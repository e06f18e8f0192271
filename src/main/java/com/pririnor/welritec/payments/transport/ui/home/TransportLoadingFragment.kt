/*
 * Shows a loading screen whose processing animation follows the fragment's view lifecycle. The
 * view binding lives in a nullable field and is read through a non-null accessor, and the
 * companion TAG gives the fragment a fixed string name.
 */
package com.pririnor.welritec.payments.transport.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import databinding.TransportLoadingBinding

class TransportLoadingFragment : Fragment() {
    private var _binding: TransportLoadingBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = TransportLoadingBinding.inflate(inflater, container, false)
        // Hands the animation view to the wrapper bound to this fragment's view lifecycle.
        WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.processingAnimationView).apply {
            bindLifecycle(viewLifecycleOwner.lifecycle)
        }

        return binding.root
    }

    companion object {
        const val TAG = "TransportLoadingFragment"
    }
}
