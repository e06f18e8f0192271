package com.pririnor.welritec.payments.core.card.adapter

import welritec.analytics.Analytics
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding3.TwoTextBinding
import welritec.payments.model.WelriTecPaymentsActiveSubscription

/**
 * Adapter class for displaying a list of active subscriptions in a RecyclerView.
 *
 * This adapter handles the binding and display of `WelriTecPaymentsActiveSubscription` objects in the RecyclerView.
 *
 * @property subscriptionList The list of active subscriptions to be displayed in the RecyclerView.
 */
internal class ServiceListAdapter(
    private var subscriptionList: List<WelriTecPaymentsActiveSubscription> = emptyList(),
    private val serviceItemLinkClickListener: (String) -> Unit
) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

    /**
     * ViewHolder class for binding a subscription item to the RecyclerView's ViewHolder.
     *
     * @property binding The layout binding for the subscription item.
     */
    internal inner class ServiceViewHolder(
        val binding: TwoTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a subscription item to the ViewHolder.
         *
         * @param service The subscription to be displayed.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(service: WelriTecPaymentsActiveSubscription) {
            binding.apply {
                // The name goes to the secondary text and the label to the primary text.
                secondaryText.text = service.serviceName
                primaryText.text = service.buttonLabel
                // Only the primary text opens the service, and each tap logs the event before
                // handing the subscription URL to the callback.
                primaryText.setOnClickListener {
                    Analytics.sendClickEvent("Mpayapp.pay/managecards.removeinvalidgotoservice")
                    serviceItemLinkClickListener(service.buttonUrl)
                }
            }
        }
    }

    /**
     * Returns the total number of items in the list.
     */
    override fun getItemCount(): Int = subscriptionList.size

    /**
     * Binds the subscription to the view at the specified position.
     */
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // Position comes from RecyclerView and is within getItemCount, so the index is in range.
        holder.bind(subscriptionList[position])
    }

    /**
     * Creates a new ViewHolder instance to represent a single subscription item.
     *
     * @param parent The parent ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // RecyclerView attaches the row itself, so the view is not attached to parent here.
        val binding = TwoTextBinding.inflateInto(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServiceViewHolder(binding)
    }
}
