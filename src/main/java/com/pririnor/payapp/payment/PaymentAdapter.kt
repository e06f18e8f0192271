package com.pririnor.payapp.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ContainerBinding
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment
import com.pririnor.payapp.feature.pay.ui.PaymentDependencies
import com.pririnor.payapp.feature.pay.ui.PaymentUiHandler
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragment
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import viewbinding.PayMainLayoutBinding

/**
 * The pay tab's list: one item per [PaymentScreenType], at the type's position. The pay code
 * screen is the first item; the other parts are containers their pages fill.
 */
class PaymentAdapter(
    private val fragment: Fragment,
    private val paymentRecyclerView: PaymentRecyclerView,
    private val paymentUiHandler: PaymentUiHandler,
    private val paymentViewModel: PaymentViewModel,
    private val paymentDependencies: PaymentDependencies,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = PaymentScreenType.entries.size

    override fun getItemViewType(position: Int): Int = PaymentScreenType.entries[position].ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (PaymentScreenType.entries[viewType]) {
            PaymentScreenType.PAYMENT_VIEW -> PaymentMainViewHolder(
                fragment,
                paymentRecyclerView,
                paymentUiHandler,
                paymentViewModel,
                paymentDependencies,
                PayMainLayoutBinding.inflate(inflater, parent, false),
            )

            else -> PaymentBannerViewHolder(ContainerBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The payment history's header and list are pages of their own: each goes into its container,
     * as a child of the pay fragment (whose view models they share), the first time the container
     * is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val screenType = PaymentScreenType.entries[holder.itemViewType]
        val page = when (screenType) {
            PaymentScreenType.PAYMENT_HISTORY_HEADER -> ::PaymentHistorySearchHeaderFragment
            PaymentScreenType.PAYMENT_HISTORY -> ::PaymentHistoryFragment
            PaymentScreenType.PAYMENT_COUPON_BENEFITS -> ::CouponBenefitsFragment
            else -> return
        }
        val fragmentManager = fragment.childFragmentManager
        if (fragmentManager.findFragmentByTag(screenType.name) != null) return
        // Every container layout has the same content id, so each history page gets one of its own.
        val container = (holder as PaymentBannerViewHolder).binding.contentFragment
        container.id = View.generateViewId()
        fragmentManager.beginTransaction().add(container.id, page(), screenType.name).commit()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The pay code screen shows the view model's current state (PaymentEventCollector rebinds
        // it on each new state); the containers hold their own pages.
        if (holder is PaymentMainViewHolder) paymentUiHandler.updateUiState(paymentViewModel.paymentUiState.value)
    }
}
