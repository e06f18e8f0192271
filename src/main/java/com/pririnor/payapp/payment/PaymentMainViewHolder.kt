/*
 * Hosts the main payment layout as a RecyclerView row and reports its motion layout state.
 * Construction wires tab observation to the fragment's view lifecycle and hands the view to the UI
 * handler. The fragment's view must therefore exist when the holder is created.
 */
package com.pririnor.payapp.payment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.motionlayout.PaymentMotionLayoutState
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.feature.pay.ui.PaymentDependencies
import com.pririnor.payapp.feature.pay.ui.PaymentUiHandler
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import viewbinding.PayMainLayoutBinding

class PaymentMainViewHolder(
    fragment: Fragment,
    paymentRecyclerView: PaymentRecyclerView,
    paymentUiHandler: PaymentUiHandler,
    paymentViewModel: PaymentViewModel,
    paymentDependencies: PaymentDependencies,
    val binding: PayMainLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.payMainView.observeTabs(fragment.viewLifecycleOwner, paymentViewModel)
        paymentUiHandler.bind(fragment, paymentViewModel, binding.payMainView, paymentDependencies, paymentRecyclerView)
    }

    fun transitionToEnd(){
        // The layout only advances from the scrolling state; in any other state the call does
        // nothing.
        if (binding.payMainView.motionLayout.currentState == R.id.fragment_host_layout_scrolling){
            binding.payMainView.motionLayout.transitionToEnd()
        }
    }

    /**
     * Maps the motion layout's current state id to the enum. Note that the scrolling id reports
     * END, and any id other than start or scrolling yields null.
     */
    fun getCurrentMotionState(): PaymentMotionLayoutState? {
        return when (binding.payMainView.motionLayout.currentState) {
            R.id.fragment_host_layout_start -> PaymentMotionLayoutState.START
            R.id.fragment_host_layout_scrolling -> PaymentMotionLayoutState.END
            else -> null
        }
    }

}
